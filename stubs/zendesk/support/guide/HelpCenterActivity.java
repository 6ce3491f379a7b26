// Stand-in for the Zendesk Support SDK (not served here): the help center screen. show() opens it with the asked
// article categories; it lists their articles as the support desk stand-in of stubs/server (support.example) serves
// them, and its contact-us button opens the ticket form of the request configuration it was shown with.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import zendesk.configurations.Configuration;
import zendesk.support.request.RequestActivity;

public class HelpCenterActivity extends Activity {
    private static final String CATEGORIES = "categories", CONTACT_US = "contact_us", CONFIGURATIONS = "configurations";

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private long[] categoryIds = new long[0]; private boolean contactUsVisible;
        public Builder withArticlesForCategoryIds(long... ids) { categoryIds = ids; return this; }
        public Builder withContactUsButtonVisible(boolean visible) { contactUsVisible = visible; return this; }
        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class).putExtra(CATEGORIES, categoryIds)
                    .putExtra(CONTACT_US, contactUsVisible).putExtra(CONFIGURATIONS, new ArrayList<>(Arrays.asList(configurations)));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        ArrayAdapter<String> articles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // In this stub the rows show article titles only and have no click listener, unlike the
        // SDK's help center, where tapping an article opens it.
        ListView list = new ListView(this);
        list.setAdapter(articles);
        screen.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getIntent().getBooleanExtra(CONTACT_US, false)) {
            Button contact = new Button(this);
            contact.setText("Contact us");
            contact.setOnClickListener(v -> {
                for (Object configuration : (List<?>) getIntent().getSerializableExtra(CONFIGURATIONS)) {
                    if (configuration instanceof RequestActivity.Builder) {
                        startActivity(new Intent(this, RequestActivity.class).putExtra(RequestActivity.CONFIGURATION, (Configuration) configuration));
                    }
                }
            });
            screen.addView(contact, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(screen);
        long[] categories = getIntent().getLongArrayExtra(CATEGORIES);
        new Thread(() -> {
            List<String> titles = new ArrayList<>();
            for (long category : categories) {
                try (InputStream in = new URL("https://support.example/help/categories/" + category + "/articles").openStream()) {
                    JSONArray found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("articles");
                    for (int i = 0; i < found.length(); i++) titles.add(found.getJSONObject(i).getString("title"));
                } catch (Exception e) {
                    // A category the desk can't answer lists nothing.
                }
            }
            runOnUiThread(() -> articles.addAll(titles));
        }, "help-center-articles").start();
    }
}
