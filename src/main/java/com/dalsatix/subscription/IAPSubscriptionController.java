/*
 * Google Play billing version of the subscription controller. doStartupCheck sets up the billing
 * helper. After setup succeeds, and again each time subscription plans finish loading, it queries
 * inventory for the Google Play SKUs and caches the result in mInventory. startPurchase falls back
 * to the billing purchase flow when the base class doesn't handle the plan. The purchase listener
 * and restoreAllPurchases both hand receipts to registerPurchase, which posts them to the
 * subscription server.
 */
package com.dalsatix.subscription;

import com.dalsatix.MapApplication;
import com.dalsatix.iap.IabHelper;
import com.dalsatix.iap.IabResult;
import com.dalsatix.iap.Inventory;
import com.dalsatix.iap.Purchase;
import com.dalsatix.iap.SkuDetails;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.slf4j.Logger;

public class IAPSubscriptionController extends SubscriptionController{

	private static final Logger log = LogUtil.getLogger(IAPSubscriptionController.class);
	
	private IabHelper mIabHelper;
    /**
     * Set only by the setup callback after a successful setup; until then purchases and
     * plan-triggered inventory queries are refused.
     */
    private boolean iabHelperReady = false;

	/**
	 * Observer of the purchase currently in progress; it is cleared after it has been notified or
	 * passed to requestPurchase.
	 */
	private SubscriptionPurchaseObserver mPurchaseObserver;
	private Inventory mInventory;

	public static final int REQUEST_CODE = 1234;

	public IAPSubscriptionController(String subscriptionServer){
		super(subscriptionServer);
		
		/**
		 * When plans finish loading, query IAP for their skus
		 */
		SubscriptionPlanLoadingObserver obs = new SubscriptionPlanLoadingObserver(){

			@Override
			public void didStartLoadingPlans() { }

			@Override
			public void planLoadingFinished(Collection<SubscriptionPlan> subscriptionPlans) {
				// If plans load before billing setup finishes, this is skipped; the setup callback
				// then queries using the plans already loaded.
				if( mIabHelper != null && iabHelperReady ){
					final ArrayList<String> skus = new ArrayList<String>(1);
					for( SubscriptionPlan plan : subscriptionPlans ){
						if( plan.providerIsGooglePlay() ){
							skus.add(plan.getSku());
						}
					}
					log.debug("plan loading finished, querying skus:" + skus);
					// If another async operation is still running, this load's query is dropped
					// rather than queued.
					if( mIabHelper != null && !mIabHelper.isAsyncInProgress()){
						mIabHelper.queryInventoryAsync(true, skus,  mGotInventoryListener);
					}
				}
			}			

			@Override
			public void planLoadingFailed() {}
			
		};
		addSubscriptionPlanLoadingObserver(obs);	
	}
	

	@Override
    public void doStartupCheck(){
		super.doStartupCheck();
		try {
			// Any exception is logged so the rest of startup continues without billing.
			initiateIabHelper();
		} catch( Exception ex){
			log.error("Error initializing iab helper. " +
					"This most likely means the device does not have google play", ex);
		}
	}
	
	@Override
	public boolean startPurchase(final SubscriptionPlan plan, 
			final SubscriptionPurchaseObserver observer) {
		// The base class gets the first chance; true means it handled the purchase, so no billing
		// flow is started.
		if( super.startPurchase(plan, observer) ){
			return true;
		} else {
			if( !plan.providerIsGooglePlay() ){
				log.error("attempted to purchase a product that is not from " +
						"google play");
				return false;
			}
			
			if( !iabHelperReady ){
				log.error("attempted to purchase a product but iabHelper " +
						"is not ready.");
				return false;
			}
		}
		
		mPurchaseObserver = observer;
        // One-time plans are bought as the "inapp" item type and all others as "subs";
        // REQUEST_CODE tags the activity result returned to the main activity.
        mIabHelper.launchPurchaseFlow(
                MapApplication.getInstance().
                getMainActivity(),
				plan.getSku(),
                plan.isOneTimePurchase() ? "inapp" :
                        "subs", REQUEST_CODE,
                mPurchaseFinishedListener, getUserPayload());
        return true;
	}
	
	SkuDetails detailsForPlan(SubscriptionPlan plan){
		// Null until an inventory query has succeeded.
		if( mInventory == null ){
			return null;
		} else {
			return mInventory.getSkuDetails(plan.getSku());
		}
	}
	
	public void restoreAllPurchases(){
		log.debug("restore all purchases");
		if( mInventory == null || mInventory.getAllPurchases() == null ){
			log.debug("No inventory, can't restore");
			return;
		}
		
		// registerPurchase passes the current mPurchaseObserver, which is null unless a purchase
		// flow is in progress.
		for( Purchase purchase : mInventory.getAllPurchases() ){
			SubscriptionPlan plan = getPlanForPurchase(purchase);
			if( plan == null ){
				log.error("Could not find plan for purchase "+purchase);
				continue;
			}
			log.debug("restoring purchase "+purchase);
			registerPurchase(purchase);
		}
	}
	
	// Callback for when a purchase is finished
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    @Override
	    public void onIabPurchaseFinished(final IabResult result, final Purchase purchase)
	    {
	    	log.debug("Purchase finished: " + result
					+ ", purchase: " + purchase);
	        // Both failure paths notify the observer on the UI thread and clear it; success goes
	        // through registerPurchase, which clears the observer after passing it on.
	        if (result.isFailure()) {
	            log.error("Error purchasing: " + result);
		    	MapApplication.getInstance().runOnUiThread(new Runnable(){
					@Override
					public void run() {
						mPurchaseObserver.purchaseFailed(getPlanForPurchase(purchase), 1, result);
						mPurchaseObserver = null;
					}
		    	});
	            return;
	        }

	        // The payload returned with the purchase must equal the one getUserPayload supplied to
	        // launchPurchaseFlow.
	        if (!verifyDeveloperPayload(purchase)) {
	            log.error("Error purchasing. Authenticity verification failed.");
		    	MapApplication.getInstance().runOnUiThread(new Runnable(){
					@Override
					public void run() {
						mPurchaseObserver.purchaseFailed(getPlanForPurchase(purchase), 1, result);
						mPurchaseObserver = null;
					}
		    	});
	            return;
	        }

	        log.debug("Purchase successful.");
	        registerPurchase(purchase);
	    }
	};

	/**
	 * Get the product id for this purchase, look up the plan, and register with 
	 * the controller
	 */
    private void registerPurchase(final Purchase purchase){
        SubscriptionPlan plan = getPlanForPurchase(purchase);
        if( plan == null ){
            log.error("Purchase complete, but could not find subscription plan");
            return;
        }
        // Sends the purchase's original JSON as the "receipt" field to the server's googlepurchase
        // endpoint.
        String getUserEndpoint = subscriptionServer + "/user/googlepurchase";
        HashMap<String, String> postFields = new HashMap<String,String>();

        postFields.put("receipt", purchase.getOriginalJson());
        requestPurchase(plan, mPurchaseObserver, getUserEndpoint, postFields);
        mPurchaseObserver = null;
    }

	
	private SubscriptionPlan getPlanForPurchase(Purchase purchase){
		if( purchase == null || purchase.getSku() == null ){
			return null;
		}
		// Linear search by SKU; the first matching plan wins, and null means no loaded plan has
		// that SKU.
		for( SubscriptionPlan plan : mSubscriptionPlans ){
			if( purchase.getSku().equals(plan.getSku()) ){
				return plan;
			}
		}
		return null;
	}
	
	private void initiateIabHelper(){
		log.debug("Initiating IAB helper");
		
		String base64EncodedPublicKey = MapApplication.getInstance().getGooglePlayKey();
        // Without a key no helper is created, so mIabHelper stays null, iabHelperReady stays false
        // and purchases are refused.
        if( base64EncodedPublicKey == null ){
            return;
        }
		mIabHelper = new IabHelper(MapApplication.getInstance().getBaseContext(), base64EncodedPublicKey);


		// Set up the IabHelper, the first step of billing
    	log.debug("Starting IAB setup.");
        mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
            	log.debug("IAB Setup finished.");

                if (!result.isSuccess()) {
            		log.error("Problem setting up in-app billing: " + result);
                    return;
                } else if(mIabHelper != null) {
                    iabHelperReady = true;
                    
                    if(mSubscriptionPlans != null) {
                    	final ArrayList<String> skus = new ArrayList<String>(1);
	                    for( SubscriptionPlan plan : mSubscriptionPlans ){
							if( plan.providerIsGooglePlay() ){
								skus.add(plan.getSku());
							}
						}
	                    log.debug("IabHelper setup finished, querying skus:" + skus);

						// Errors from the query are reported through LogUtil.fabric and logged, so
						// they don't escape the setup callback.
						try{
		                    mIabHelper.queryInventoryAsync(true, skus, mGotInventoryListener);
						} catch( Exception e ){
							LogUtil.fabric(e);
							log.error("Error querying plans in onIabSetupFinished");
						}
					} else {
                    	log.debug("IabHelper setup finished, subscription plans not" +
								" loaded, not querying skus");
                    }
                }
            }
        });
	}
	
	
	/*
	 * The developer payload sent with purchases and expected back on them
	 */
	private String getUserPayload(){
		return "";
	}
	
	private boolean verifyDeveloperPayload(Purchase p) {
	    String payload = p.getDeveloperPayload();
	    // Throws if the purchase's payload is null; otherwise it is an exact string match with
	    // getUserPayload.
	    return payload.equals(getUserPayload());
	}
	
	public IabHelper getIabHelper(){
		return mIabHelper;
	}
	
	Inventory getInventory(){
		return mInventory;
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	    @Override
	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	    	log.debug("Query inventory finished.");

	        if (result.isFailure()) {
	            log.error("Failed to query inventory: " + result);
	            return;
	        }
	        log.debug("Query inventory was successful, loaded "
					+inventory.getAllSkus().size()+" products");
	        // A failed query returns early, so the previous inventory (possibly null) stays in
	        // place.
	        mInventory = inventory;
	    }
	};
}
