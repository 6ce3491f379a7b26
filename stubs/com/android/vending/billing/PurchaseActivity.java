// Stand-in for the Play Store's purchase sheet (a device screen, not a library), opened by the buy intent of
// InAppBillingService: it shows the product and its price. Nothing can be bought here; leaving it cancels the purchase.
package com.android.vending.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PurchaseActivity extends Activity {
    static final String TITLE = "title";
    static final String PRICE = "price";
    static final String PERIOD = "period";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(TITLE));
        TextView price = new TextView(this);
        String period = getIntent().getStringExtra(PERIOD);
        price.setText(getIntent().getStringExtra(PRICE) + ("P1Y".equals(period) ? " a year" : " every " + period));
        sheet.addView(title);
        sheet.addView(price);
        setContentView(sheet);
        setResult(RESULT_CANCELED);
    }
}
