/*
 * Connects the cocos2d-x native game to Android. The activity hosts the GL surface and stacks
 * three transparent layers above it: HTML overlays, the opening movie, and ad banners. Static
 * entry points let the native side drive web views, the movie, ads, billing, mail, local
 * notifications and language choice, and results go back through the native callbacks. Billing
 * runs three parallel product families (main, side story, bonus story), each with its own
 * IabHelper, SKU list, details cache, listeners and request code. Each family follows the same
 * chain: list SKUs, set up, query inventory, consume owned items, fetch details, report to native.
 * All shared state is static and is set up in onCreate, so every static entry point assumes
 * onCreate has already run.
 */
package jp.co.welrovan.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductAttrModel;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdmobHelper;
import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.ad.AppLovinHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.otome.games.tgirlforeign.R;
import jp.co.welrovan.privacysettings.PrivacySettingsHelper;
import jp.co.welrovan.tracking.AdbrixHelper;
import jp.co.welrovan.tracking.AdjustHelper;
import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Inventory;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;

import org.apache.commons.codec.binary.Base64;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {
	
	public static final String onLaunchFromMessage="onLaunchFromMessage";
	private static final String TAG = "tgirlforeign::";

    static {
        // Loads the native game library when the class is initialized, before any native method
        // declared below can be linked or called.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Each product family has its own request code (1001, 1002, 1003). onActivityResult uses the
     * code to route the billing result back to the IabHelper that launched that flow.
     */
    private static final int RC_REQUEST = 1001;
    private static final int RC_REQUEST_SIDESTORY = RC_REQUEST+1;
    private static final int RC_REQUEST_BONUSSTORY = RC_REQUEST+2;
    /**
     * Request code for the review mail composer. Whatever resultCode comes back with it,
     * onActivityResult reports the mail as sent.
     */
    private static final int RC_REVIEW_MAIL = 10001;

    /**
     * Native engine callbacks. The instance ones are reached through the static activity field,
     * while the static ones can be called directly from the billing listeners.
     */
    public native void cocosEnd();
    public native void keyBackEvent();

    public native void showAfterBanner(boolean isShow);

    public native void openingMovieEnd();

    /**
     * onPurchase fires as soon as a purchase flow is launched, before any result.
     * onFinishedPurchase fires once the payload check decides the outcome, either from the
     * purchase listener or from the inventory scan of items already owned.
     */
    public native static void onFinishedPurchase(Boolean success, String productId);
    public native static void onPurchase(String productId);
    /**
     * The four arrays run in parallel, so index i in each describes the same product. They follow
     * the order of the SKU list the game passed in.
     */
    public native static void onSuccessGetProductId(String[] productIds, String[] titles, String[] descs, String[] prices);

    public native static void onFinishedSideStoryPurchase(Boolean success, String productIdSideStory);
    public native static void onSideStoryPurchase(String productIdSideStory);
    /**
     * The side-story variant of this callback also receives four nulls when setup succeeds but
     * inventory or details loading fails.
     */
    public native static void onSuccessGetSideStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices);
    
    public native static void onFinishedBonusStoryPurchase(Boolean success, String productIdBonusStory);
    public native static void onBonusStoryPurchase(String productIdBonusStory);
    
    public native static void onSuccessGetBonusStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices);
    /**
     * Called with true every time the review mail screen returns, whether or not a mail was
     * actually sent.
     */
    public native static void onSendMailResult(boolean success);

    public native static void enableBGMSound(boolean isEnable);
    
    public native static void onSelectedLanguage(int lang);
    
    /**
     * Receives the local offset from UTC in minutes, as computed by setupTimezone; for example,
     * 540 for a zone nine hours ahead.
     */
    public native static void setTimezoneOffset(int time);
    
    public native void addTicket(int n);

    /**
     * The single activity reference that every static entry point and listener uses. It is
     * assigned in onCreate, so calling any of them earlier dereferences null.
     */
    private static MainActivity activity = null;
	/**
	 * Main-family product ids, rebuilt on each getSkuDetailsList call. The inventory, details and
	 * purchase code iterate this list to match SKUs, so a SKU absent from it is ignored
	 * everywhere.
	 */
	private static ArrayList<String> skuList = null;

    /**
     * Billing helper for the main family, created fresh by getSkuDetailsList. onDestroy disposes
     * it and sets it to null, and the consume listeners check for that null to end early.
     */
    private static IabHelper mHelper = null;
    
    private static ArrayList<String> skuListSideStory = null;
    private static IabHelper mHelperSideStory = null;
    
    private static ArrayList<String> skuListBonusStory = null;
    private static IabHelper mHelperBonusStory = null;
    
    /**
     * Public key read from resources in onCreate and passed to each IabHelper built here. Billing
     * setup cannot begin before onCreate has stored it.
     */
    private static String base64EncodedPublicKey = null;
	private static String GA_PROPERTY_ID = null;
	/**
	 * SkuDetails keyed by SKU, filled by the getAll*SkuDetails methods. The purchase listeners
	 * read it only for the Chartboost call, so a SKU missing here skips that tracking but nothing
	 * else.
	 */
	private static HashMap<String, SkuDetails> skuDetailsList = new HashMap<String, SkuDetails>();
	private static HashMap<String, SkuDetails> skuDetailsListSideStory = new HashMap<String, SkuDetails>();

    private static HashMap<String, SkuDetails> skuDetailsListBonusStory = new HashMap<String, SkuDetails>();
	
	private static String _payload;
    private static String _payloadSideStory;

    private static String _payloadBonusStory;

    /**
     * Set by a back-key release while the recommendation web view is showing, and cleared after
     * goBack runs on the UI thread.
     */
    private boolean is_req_back_key = false;

    /**
     * A single progress dialog shared by all three billing flows. It is built in onCreate and
     * reused with a new title and message each time.
     */
    private static ProgressDialog _progress = null;
	private static Resources resource = null;
    /**
     * Screen size in pixels from onCreate. windowWidht divided by WEB_VIEW_CONTENT_SIZE gives the
     * scale from game layout units to screen pixels.
     */
    private static int windowWidht = 0;
    private static int windowHeight = 0;
    /**
     * Width in game layout units that maps onto the full screen width; a value of 320 means a
     * 1080-pixel screen scales by 3.375.
     */
    private static float WEB_VIEW_CONTENT_SIZE = 320.0f;

    /**
     * Vertical container for overlaid HTML views. mWebViews maps each caller-chosen tag id to its
     * view so ServiceExist and ServiceRemove can find it.
     */
    private static LinearLayout mWebViewRoot;
    private static HashMap<Integer,WebView> mWebViews = new HashMap<Integer, WebView>();
    
    /**
     * Opening movie state. This holds the playing VideoView (null when none), its container, the
     * position saved on pause, and the music stream volume to restore when playback ends.
     */
    private static VideoView mVideoView = null;
    private static LinearLayout mVideoViewRoot = null;
    private static int seekPoint = 0;
    private static int old_volume = 0;
    /**
     * Banner roots and views. The unit ids are static and outlive the views, so createAdmobViews
     * can rebuild the banners that were showing when a new activity instance is created.
     */
    private static LinearLayout mAdmobHeaderViewRoot = null;
    private static LinearLayout mAdmobFooterViewRoot = null;
    private static AdView mAdmobHeaderView = null;
    private static AdView mAdmobFooterView = null;
    private static LinearLayout mAdmobRectViewRoot = null;
    private static String mAdmobHeaderUnitId = null;
    private static String mAdmobFooterUnitId = null;
    private static AdmobInterstitialHelper mAdmobInterstitialHelper = null;
    public static AdmobNativeHelper admobNativeHelper = null;

    /**
     * Remembered by initAdmobNativeAd so createAdmobViews can recreate the native ad for a new
     * activity instance.
     */
    public static String admobNativeRectUnitId = null;
    
    /**
     * adType codes accepted by initAdgRect. Any other value leaves that method doing nothing.
     */
    private static final int AdgAdType_inter_one    = 2;
    private static final int AdgAdType_rect         = 4;
	
    /**
     * Handles the inventory returned after main-family setup. Owned SKUs from skuList are checked,
     * reported to native and queued for consumption, then product details are fetched.
     */
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, TAG + "Query inventory finished.");
            // On failure only the progress dialog is dismissed; unlike the side-story listener,
            // the game receives no product list call here.
            if (result.isFailure()) {
                Log.d(TAG, TAG + "Query inventory finished. failure");
                MainActivity.dismissProgress();
                return;
            }

            ArrayList<Purchase> purchaseList = new ArrayList<Purchase>();
            Log.d(TAG, TAG + "Query inventory was successful.");
            for(String skuId : skuList){
            	Log.d(TAG, TAG + "before request comsume:"+skuId);
	            Purchase _purcase = inventory.getPurchase(skuId);
	            Log.d(TAG, TAG + "before request comsume:"+_purcase);
	            // A purchase found here is queued for consumption whether or not its payload
	            // matches, so an owned item is always released for rebuying.
	            if (_purcase != null) {
	                Log.d(TAG, TAG + "We have purchase. Consuming it." + skuId);
	                purchaseList.add(_purcase);

	                // A matching payload means this device created the purchase request, so the
	                // game is told it succeeded and the purchase is forwarded to Chartboost
	                // tracking.
	                if (verifyDeveloperPayload(_purcase)) {
	                    Log.d(TAG, TAG + "server_update::valid payload");
                		MainActivity.onFinishedPurchase(true, skuId);
	                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
	                    // Send it to PITester
	                    try {
	                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
	                        SkuDetails skuDetails = inventory.getSkuDetails(skuId);
	                        if (skuDetails != null && _purcase != null) {
	                            String jsonObject = _purcase.getOriginalJson();
	                            // Chartboost receives "test" as signed data when the purchase
	                            // carries no signature.
	                            String signedData = TextUtils.isEmpty(_purcase.getSignature()) ? "test" : _purcase.getSignature();
	                            signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;

	                            if (skuDetails != null) {
	                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
	                                        skuDetails.getPrice(), "JPY", _purcase.getSku(), jsonObject, signedData);
	                            }
	                        }
	                    } catch (Exception e) {
	                        // Tracking failures are only logged so they cannot stop the inventory
	                        // scan from continuing.
	                        Log.d(TAG, e.getMessage());
	                    }
	                } else {
	                    // On a mismatch the stored payload for this SKU is overwritten with an
	                    // empty string and committed, and the game is told the purchase failed.
	                    Log.d(TAG, TAG + "server_update::invalid payload");
		                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
		                SharedPreferences.Editor editor = pref.edit();
		                editor.putString( skuId+"payload", "");
		                editor.commit();
                		MainActivity.onFinishedPurchase(false, skuId);
	                }
	            }
            }

            // Progress stays up until the consume-multi listener dismisses it. getAllSkuDetails
            // then runs on this same thread and can also dismiss it.
            MainActivity.showProgress("", "処理中...");
	        mHelper.consumeAsync(purchaseList, mConsumeMultiFinishedListener);
            MainActivity.getAllSkuDetails();
        }
    };

    /**
     * Same inventory flow for the side-story family. The differences are that failure also sends
     * four nulls to the native side and that the side-story payload check is used.
     */
    static IabHelper.QueryInventoryFinishedListener mGotSideStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, TAG + "Query inventory finished.");
            if (result.isFailure()) {
                Log.d(TAG, TAG + "Query inventory finished. failure");
                MainActivity.dismissProgress();
                MainActivity.onSuccessGetSideStoryProductId(null, null, null, null);
                return;
            }

            ArrayList<Purchase> purchaseList = new ArrayList<Purchase>();
            Log.d(TAG, TAG + "Query inventory was successful.");
            for(String skuId : skuListSideStory){
            	Log.d(TAG, TAG + "before request comsume:"+skuId);
	            Purchase _purcase = inventory.getPurchase(skuId);
	            Log.d(TAG, TAG + "before request comsume:"+_purcase);
	            if (_purcase != null) {
	                Log.d(TAG, TAG + "We have purchase. Consuming it." + skuId);
	                purchaseList.add(_purcase);

	                if (verifyDeveloperSideStoryPayload(_purcase)) {
	                    Log.d(TAG, TAG + "server_update::valid payload");
                		MainActivity.onFinishedSideStoryPurchase(true, skuId);
	                    Log.d(TAG, TAG + "onFinishedSideStoryPurchase::");
	                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
	                    // Send it to PITester
	                    try {
	                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
	                        SkuDetails skuDetails = inventory.getSkuDetails(skuId);
	                        if (skuDetails != null && _purcase != null) {
	                            String jsonObject = _purcase.getOriginalJson();
	                            String signedData = TextUtils.isEmpty(_purcase.getSignature()) ? "test" : _purcase.getSignature();
	                            signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;

	                            if (skuDetails != null) {
	                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
	                                        skuDetails.getPrice(), "JPY", _purcase.getSku(), jsonObject, signedData);
	                            }
	                        }
	                    } catch (Exception e) {
	                        Log.d(TAG, e.getMessage());
	                    }
	                } else {
	                    Log.d(TAG, TAG + "server_update::invalid payload");
		                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
		                SharedPreferences.Editor editor = pref.edit();
		                editor.putString( skuId+"payload", "");
		                editor.commit();
                		MainActivity.onFinishedSideStoryPurchase(false, skuId);
	                }
	            }
            }
            MainActivity.showProgress("", "処理中...");
            mHelperSideStory.consumeAsync(purchaseList, mSideStoryConsumeMultiFinishedListener);
            MainActivity.getAllSideStorySkuDetails();
        }
    };

    /**
     * Completion of a single consumption started by the purchase listener. The dialog is dismissed
     * on success and on failure alike, and a cleared helper counts as failure.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
        new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (result.isFailure() || mHelper == null) {
                Log.d(TAG, TAG + "End consumption flow. failure");
                MainActivity.dismissProgress();
	            return;
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    static IabHelper.OnConsumeFinishedListener mSideStoryConsumeFinishedListener =
    new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (result.isFailure() || mHelperSideStory == null) {
                Log.d(TAG, TAG + "End consumption flow. failure");
                MainActivity.dismissProgress();
	            return;
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    /**
     * Completion of the batch consumption started after an inventory scan. It dismisses progress
     * at the first failed result, or after checking them all.
     */
    static IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener =
	        new IabHelper.OnConsumeMultiFinishedListener() {

		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelper == null) {
                    Log.d(TAG, TAG + "End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
		}
    };
    static IabHelper.OnConsumeMultiFinishedListener mSideStoryConsumeMultiFinishedListener =
	        new IabHelper.OnConsumeMultiFinishedListener() {

		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelperSideStory == null) {
                    Log.d(TAG, TAG + "End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
		}
    };

    /**
     * Bonus-story inventory flow, following the main-family behaviour: on failure only the
     * progress dialog is dismissed and nothing is sent to native.
     */
    static IabHelper.QueryInventoryFinishedListener mGotBonusStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, TAG + "Query inventory finished.");
            if (result.isFailure()) {
                Log.d(TAG, TAG + "Query inventory finished. failure");
                MainActivity.dismissProgress();
                return;
            }

            ArrayList<Purchase> purchaseList = new ArrayList<Purchase>();
            Log.d(TAG, TAG + "Query inventory was successful.");
            for(String skuId : skuListBonusStory){
            	Log.d(TAG, TAG + "before request comsume:"+skuId);
	            Purchase _purcase = inventory.getPurchase(skuId);
	            Log.d(TAG, TAG + "before request comsume:"+_purcase);
	            if (_purcase != null) {
	                Log.d(TAG, TAG + "We have purchase. Consuming it." + skuId);
	                purchaseList.add(_purcase);

	                if (verifyDeveloperBonusStoryPayload(_purcase)) {
	                    Log.d(TAG, TAG + "server_update::valid payload");
                		MainActivity.onFinishedBonusStoryPurchase(true, skuId);
	                    Log.d(TAG, TAG + "onFinishedBonusStoryPurchase::");
	                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
	                    // Send it to PITester
	                    try {
	                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
	                        SkuDetails skuDetails = inventory.getSkuDetails(skuId);
	                        if (skuDetails != null && _purcase != null) {
	                            String jsonObject = _purcase.getOriginalJson();
	                            String signedData = TextUtils.isEmpty(_purcase.getSignature()) ? "test" : _purcase.getSignature();
	                            signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;

	                            if (skuDetails != null) {
	                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
	                                        skuDetails.getPrice(), "JPY", _purcase.getSku(), jsonObject, signedData);
	                            }
	                        }
	                    } catch (Exception e) {
	                        Log.d(TAG, e.getMessage());
	                    }
	                } else {
	                    Log.d(TAG, TAG + "server_update::invalid payload");
		                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
		                SharedPreferences.Editor editor = pref.edit();
		                editor.putString( skuId+"payload", "");
		                editor.commit();
                		MainActivity.onFinishedBonusStoryPurchase(false, skuId);
	                }
	            }
            }

            MainActivity.showProgress("", "処理中...");
	        // Queued purchases are consumed in one batch; the bonus multi listener closes the
	        // progress dialog.
	        mHelperBonusStory.consumeAsync(purchaseList, mBonusStoryConsumeMultiFinishedListener);
            MainActivity.getAllBonusStorySkuDetails();
        }
    };

    static IabHelper.OnConsumeFinishedListener mBonusStoryConsumeFinishedListener =
        new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (result.isFailure() || mHelperBonusStory == null) {
                Log.d(TAG, TAG + "End consumption flow. failure");
                MainActivity.dismissProgress();
	            return;
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    static IabHelper.OnConsumeMultiFinishedListener mBonusStoryConsumeMultiFinishedListener =
	        new IabHelper.OnConsumeMultiFinishedListener() {

		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, TAG + "Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelperBonusStory == null) {
                    Log.d(TAG, TAG + "End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, TAG + "End consumption flow.");
            MainActivity.dismissProgress();
		}
    };

	/**
	 * Result of a main-family purchase flow. A failed or cancelled result returns at once, so the
	 * game has had onPurchase but gets no onFinishedPurchase.
	 */
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        if (result.isFailure()) {
		        return;
	        }
	
	        // The loop matches the purchased SKU against skuList. A SKU not in the list gets no
	        // consumption and no native callback.
	        for (String skuId : skuList) {
		        if (purchase.getSku().equals(skuId)) {
		
			        MainActivity.showProgress("", "処理中...");
			        // Consumption starts before the payload is checked, so the item is consumed
			        // even when the check fails and the game reports failure.
			        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			
			        if (verifyDeveloperPayload(purchase)) {
		
				        Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
				        // Send it to PITester
				        try {
					        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
					        SkuDetails skuDetails = skuDetailsList.get(skuId);
					        if (skuDetails != null && purchase != null) {
						        String jsonObject = purchase.getOriginalJson();
						        String signedData = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
						        signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;
		
						        if (skuDetails != null) {
							        CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
									        skuDetails.getPrice(), "JPY", purchase.getSku(), jsonObject, signedData);
						        }
					        }
				        } catch (Exception e) {
					        Log.d(TAG, e.getMessage());
				        }
		
				        // The native success callback runs after Chartboost tracking and before
				        // the Adjust and Adbrix events.
				        MainActivity.onFinishedPurchase(true, skuId);

                        // AdjustPurchaseEvent supplies the event token and price for this SKU.
                        // When there is no entry, both the Adjust and Adbrix events are skipped.
                        AdjustPurchaseEvent purchaseEvent = AdjustPurchaseEvent.getPurchaseEvent(skuId);
                        if(purchaseEvent != null) {
                            AdjustEvent event = new AdjustEvent(purchaseEvent.getAdjustToken());
                            // Revenue comes from the price in the event table, not from the
                            // store's localized price string, and is always reported in JPY.
                            event.setRevenue(purchaseEvent.getPrice(), "JPY");
                            Adjust.trackEvent(event);

                            /***
                             * Adbrixへ購入イベント送信
                             ***/
                            HashMap<String, String> parameters = new HashMap<String, String>();
                            IgawCommerceProductAttrModel productAttr = new IgawCommerceProductAttrModel(parameters);
                            // The Adbrix purchase uses the store order id and the SKU as both
                            // product id and name, with a discount of 0.0, a quantity of 1, yen
                            // currency, category "item" and an empty attribute map.
                            IgawAdbrix.purchase(MainActivity.activity,
                                    purchase.getOrderId(),
                                    IgawCommerceProductModel.create(
                                            skuId,
                                            skuId,
                                            purchaseEvent.getPrice(),
                                            0.0d,
                                            1,
                                            IgawCommerce.Currency.JP_JPY,
                                            IgawCommerceProductCategoryModel.create("item"), productAttr),
                                    IgawCommerce.IgawPaymentMethod.MobilePayment);

                        }
			
			        } else {
				        MainActivity.onFinishedPurchase(false, skuId);
			        }
		        }
	        }
        }
	};

	/**
	 * Side-story purchase result, handled like the main family but against skuListSideStory,
	 * mHelperSideStory and the side-story details cache and event table.
	 */
	static IabHelper.OnIabPurchaseFinishedListener mSideStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        if (result.isFailure()) {
		        return;
	        }
	
	        for (String skuId : skuListSideStory) {
		        if (purchase.getSku().equals(skuId)) {
		
			        MainActivity.showProgress("", "処理中...");
			        mHelperSideStory.consumeAsync(purchase, mSideStoryConsumeFinishedListener);
			
			        // All three payload checks read the same preference key, SKU plus "payload",
			        // so this check gives the same answer as the side-story one.
			        if (verifyDeveloperPayload(purchase)) {
		
				        Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
				        // Send it to PITester
				        try {
					        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
					        SkuDetails skuDetails = skuDetailsListSideStory.get(skuId);
					        if (skuDetails != null && purchase != null) {
						        String jsonObject = purchase.getOriginalJson();
						        String signedData = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
						        signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;
		
						        if (skuDetails != null) {
							        CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
									        skuDetails.getPrice(), "JPY", purchase.getSku(), jsonObject, signedData);
						        }
					        }
				        } catch (Exception e) {
					        Log.d(TAG, e.getMessage());
				        }
		
				        MainActivity.onFinishedSideStoryPurchase(true, skuId);
				        Log.i(TAG, "OnIabPurchaseFinishedListener::");
				        AdjustPurchaseEvent purchaseEvent = AdjustPurchaseEvent.getSideStoryPurchaseEvent(skuId);
                        if(purchaseEvent != null) {
                            AdjustEvent event = new AdjustEvent(purchaseEvent.getAdjustToken());
                            event.setRevenue(purchaseEvent.getPrice(), "JPY");
                            Adjust.trackEvent(event);
                            /***
                             * Adbrixへ購入イベント送信
                             ***/
                            HashMap<String, String> parameters = new HashMap<String, String>();
                            IgawCommerceProductAttrModel productAttr = new IgawCommerceProductAttrModel(parameters);
                            IgawAdbrix.purchase(MainActivity.activity,
                                    purchase.getOrderId(),
                                    IgawCommerceProductModel.create(
                                            skuId,
                                            skuId,
                                            purchaseEvent.getPrice(),
                                            0.0d,
                                            1,
                                            IgawCommerce.Currency.JP_JPY,
                                            IgawCommerceProductCategoryModel.create("item"), productAttr),
                                    IgawCommerce.IgawPaymentMethod.MobilePayment);
                        }
			
			        } else {
				        MainActivity.onFinishedSideStoryPurchase(false, skuId);
			        }
		        }
	        }
        }
	};

	/**
	 * Bonus-story purchase result, handled like the main family but with the bonus list, helper,
	 * details cache and event table.
	 */
	static IabHelper.OnIabPurchaseFinishedListener mBonusStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        if (result.isFailure()) {
		        return;
	        }
	        Log.d(TAG, "[Bonus]onIabPurchaseFinished. result.isFailure()="+result.isFailure());
	        for (String skuId : skuListBonusStory) {
		        if (purchase.getSku().equals(skuId)) {

			        MainActivity.showProgress("", "処理中...");
			        mHelperBonusStory.consumeAsync(purchase, mBonusStoryConsumeFinishedListener);

			        if (verifyDeveloperPayload(purchase)) {

				        Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
				        // Send it to PITester
				        try {
					        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
					        SkuDetails skuDetails = skuDetailsListBonusStory.get(skuId);
					        if (skuDetails != null && purchase != null) {
						        String jsonObject = purchase.getOriginalJson();
						        String signedData = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
						        signedData = TextUtils.isEmpty(signedData) ? "test" : signedData;

						        if (skuDetails != null) {
							        CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetails.getTitle(), skuDetails.getDescription(),
									        skuDetails.getPrice(), "JPY", purchase.getSku(), jsonObject, signedData);
						        }
					        }
				        } catch (Exception e) {
					        Log.d(TAG, e.getMessage());
				        }

				        MainActivity.onFinishedBonusStoryPurchase(true, skuId);
				        Log.i(TAG, "OnIabPurchaseFinishedListener::");
				        AdjustPurchaseEvent purchaseEvent = AdjustPurchaseEvent.getBonusStoryPurchaseEvent(skuId);
                        if(purchaseEvent != null) {
                            AdjustEvent event = new AdjustEvent(purchaseEvent.getAdjustToken());
                            event.setRevenue(purchaseEvent.getPrice(), "JPY");
                            Adjust.trackEvent(event);

                            /***
                             * Adbrixへ購入イベント送信
                             ***/
                            HashMap<String, String> parameters = new HashMap<String, String>();
                            IgawCommerceProductAttrModel productAttr = new IgawCommerceProductAttrModel(parameters);
                            IgawAdbrix.purchase(MainActivity.activity,
                                    purchase.getOrderId(),
                                    IgawCommerceProductModel.create(
                                            skuId,
                                            skuId,
                                            purchaseEvent.getPrice(),
                                            0.0d,
                                            1,
                                            IgawCommerce.Currency.JP_JPY,
                                            IgawCommerceProductCategoryModel.create("item"), productAttr),
                                    IgawCommerce.IgawPaymentMethod.MobilePayment);
                        }
			        } else {
				        MainActivity.onFinishedBonusStoryPurchase(false, skuId);
			        }
		        }
	        }
        }
	};
    
    /**
     * Sets up static state and the overlay layers before anything native can call in. The order of
     * steps matters because later steps read fields set by earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i(TAG, "onCreate()");

    	super.onCreate(savedInstanceState);

		//タッチ時のKybord 表示/非表示の挙動変更
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The billing key and analytics id are read first; IabHelpers built later take
        // base64EncodedPublicKey from here.
        base64EncodedPublicKey = this.getString(R.string.google_public_key);
		GA_PROPERTY_ID = this.getString(R.string.google_analytics_id);
        FileUtil.setContext(this);
        DebugUtil.init(this);
		resource = getResources();

		//------------------------------------------------------------
		// WebView用のViewの追加
		WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// 画面サイズを取得
		Point size = new Point();
		display.getSize(size);

        // The static activity must be set before the layers are built, because the view code below
        // and createAdmobViews reach the activity through this field.
        activity = this;
		windowWidht = size.x;
		windowHeight = size.y;
		
		// Content views stack in the order they are added: the HTML layer first, then the movie
		// layer above it, then the ad layer on top of both.
		FrameLayout surfaceView_layout  =  new FrameLayout(MainActivity.activity);
		MainActivity.activity.addContentView(surfaceView_layout, new ViewGroup.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		));
		mWebViewRoot = new LinearLayout(MainActivity.activity);
		// The transparent background lets the game surface show through wherever no web view is
		// placed.
		mWebViewRoot.setBackgroundColor(0x00000000);
		mWebViewRoot.setOrientation(LinearLayout.VERTICAL);
		mWebViewRoot.setLayoutParams(new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
					));
		surfaceView_layout.addView(mWebViewRoot);

        //------------------------------------------------------------
        // オープニングムービー用のViewの追加
        FrameLayout movie_layout = new FrameLayout(MainActivity.activity);
        movie_layout.setLayoutParams(new ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        MainActivity.activity.addContentView(movie_layout, new ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mVideoViewRoot = new LinearLayout(MainActivity.activity);
        mVideoViewRoot.setBackgroundColor(0x00000000);
        mVideoViewRoot.setOrientation(LinearLayout.VERTICAL);
        mVideoViewRoot.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        movie_layout.addView(mVideoViewRoot);

        // Runs after the movie layer is added, so the ad roots sit on top. It also recreates any
        // banners whose unit ids survive from an earlier instance.
        createAdmobViews();

        //------------------------------------------------------------
        // PrivacySettings
        PrivacySettingsHelper.reset();
        PrivacySettingsHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // Adbrix
        AdbrixHelper.reset();
        AdbrixHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // Adjust
        AdjustHelper.reset();
        AdjustHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // AdgAdverts
        AdGenerationHelper.reset();
        AdGenerationHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // AdMob
        AdmobHelper.reset();
        AdmobHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // AppLovin
        AppLovinHelper.reset();
        AppLovinHelper.shared().setActivity(this);

        //------------------------------------------------------------
        // Chartboost
        ChartboostHelper.reset();
        ChartboostHelper.shared().setActivity(this);

		_progress = new ProgressDialog(this);
		// The dialog cannot be cancelled by the user; only dismissProgress closes it, once a
		// billing step completes or fails.
		_progress.setCancelable(false);
		_progress.setIndeterminate(true);
		_progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        PermissionActivity.setContext(this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest delivery to this
		// running activity rather than the one that first started it.
		setIntent(intent);

	}

	@Override
    protected void onStart() {

        Log.i(TAG, "onStart()");

        super.onStart();
		AdGenerationHelper.shared().start();
        AdmobHelper.shared().start();
    }

    @Override
    protected void onResume() {

        Log.i(TAG, "onResume()");

        // The offset is pushed to native on every resume, before super.onResume, so a timezone
        // change made while the app was in the background is picked up.
        setupTimezone();
        super.onResume();
		AdGenerationHelper.shared().resume();
        AdmobHelper.shared().resume();
        // Seeks the movie back to the position that pauseOpeningMovie saved during onPause; with
        // no movie playing, nothing happens.
        resumeOpeningMovie();
        AdbrixHelper.shared().resume();
        AdjustHelper.shared().resume();
        if(admobNativeHelper != null) {
            admobNativeHelper.resume();
        }
    }

    @Override
    protected void onPause() {

        Log.i(TAG, "onPause()");

		AdGenerationHelper.shared().pause();
        AdmobHelper.shared().pause();
        pauseOpeningMovie();
        AdbrixHelper.shared().pause();
        AdjustHelper.shared().pause();
        if(admobNativeHelper != null) {
            admobNativeHelper.pause();
        }
		// super.onPause runs last, after every helper and the movie have been paused.
		super.onPause();
    }

    @Override
    protected void onStop() {

        Log.i(TAG, "--> onStop()");

		AdGenerationHelper.shared().stop();
        AdmobHelper.shared().stop();
		super.onStop();
    }

	@Override
    protected void onDestroy() {

        Log.i(TAG, "--> onDestroy()");

        // mHelper is disposed and set to null; the main consume listeners test for null and end
        // early if a consumption completes after this.
        if (mHelper != null) mHelper.dispose();
	    mHelper = null;

		AdGenerationHelper.shared().destroy();
		AdGenerationHelper.shared().reset();
        AdmobHelper.shared().destroy();
        AdmobHelper.shared().reset();
		super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
        // Routes by request code. If the matching helper is null, later branches are tried and the
        // result finally goes to super. A result the helper does not claim is passed to super as
        // well.
        if (requestCode == RC_REQUEST && mHelper != null) {
	        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
		        super.onActivityResult(requestCode, resultCode, data);
	        }
        } else if (requestCode == RC_REQUEST_SIDESTORY && mHelperSideStory != null) {
	        if (!mHelperSideStory.handleActivityResult(requestCode, resultCode, data)) {
		        super.onActivityResult(requestCode, resultCode, data);
	        }
        } else if (requestCode == RC_REQUEST_BONUSSTORY && mHelperBonusStory != null) {
	        if (!mHelperBonusStory.handleActivityResult(requestCode, resultCode, data)) {
		        super.onActivityResult(requestCode, resultCode, data);
	        }
        } else if(requestCode == RC_REVIEW_MAIL) {
                // レビューメール画面から戻った場合は常に送信済みとして扱う
                Log.i("------------", "----------RC_REVIEW_MAIL---- resultCode = "+ resultCode);
                // The review mail screen counts as sent no matter which result code it returns.
                onSendMailResult(true);
        } else {
	        super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Log.d(TAG, "onCreateView()");
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// TestCpp should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the recommendation web view is showing, a back-key release is consumed and
        // triggers goBack on the UI thread; any other back-key event is swallowed in the next
        // branch. Neither event reaches the engine while that view is shown.
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && RecmWebView.is_show){
            is_req_back_key = true;
            Log.i("keydown","KEYCODE_BACK="+KeyEvent.KEYCODE_BACK + " event=" + event.getKeyCode());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("","onKeyDown: KEYCODE_BACK");
                    if(is_req_back_key == true) {
                        RecmWebView.goBack();
                        is_req_back_key = false;
                    }
                }
            });

            return true;
        }
        else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && RecmWebView.is_show) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

	
	/**
	 * Adds an HTML asset overlay, scaling the game-unit rectangle to pixels with left, width and
	 * height scaled but top left unscaled. The view is registered under tag_id and stacked over
	 * the previous overlay.
	 */
	public static void ServiceRequestLocalLeft(final String load_file,float l_left,float l_top,float l_width,float l_height,final int tag_id) {
    	
    	Log.d(TAG, "ServiceRequestLocalLeft:"+ tag_id);
    	// Coordinates are truncated to whole game units before scaling, so 10.9 becomes 10.
    	final int left   = (int) l_left;
		final int top    = (int) l_top;
		final int width  = (int) l_width;
		final int height = (int) l_height;
		activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
				LinearLayout.LayoutParams lp;

				WebView v_web_view = new WebView(MainActivity.activity);
				v_web_view.setBackgroundColor(0x00000000);
				v_web_view.getSettings().setJavaScriptEnabled(true);
				v_web_view.setHorizontalScrollBarEnabled(false);
				v_web_view.setVerticalScrollBarEnabled(false);
				v_web_view.setWebViewClient(new WebViewClient() {
					@Override
			        public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Log.d(TAG, "shouldOverrideUrlLoading:"+ url);
						if(url.length() >= 9 && url.substring(0, 9).equals("native://") ) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http")));
							MainActivity.activity.startActivity(intent);
							return true;
						} else if(url.length() >= 10 && url.substring(0, 10).equals("natives://") ){
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https")));
							MainActivity.activity.startActivity(intent);
							return true;
						}
						return false;
					}
				});

				// The scale is screen width divided by 320 units; for example, 1080 / 320 = 3.375,
				// so a 300-unit width becomes (int)1012.5 = 1012 pixels.
				float mag = MainActivity.windowWidht / MainActivity.WEB_VIEW_CONTENT_SIZE;

				int v_width = (int)(width * mag);
				int v_height = (int)(height * mag);

				int v_top = top;
				int v_left = (int)(left*mag);
				Log.d(TAG, "windowWidht:"+ MainActivity.windowWidht);
				Log.d(TAG, "windowHeight:"+ MainActivity.windowHeight);
				Log.d(TAG, "l_width:"+ width);
				Log.d(TAG, "l_height:"+ height);
				Log.d(TAG, "v_width:"+ v_width);
				Log.d(TAG, "v_height:"+ v_height);
				Log.d(TAG, "v_top:"+ v_top);
				Log.d(TAG, "v_left:"+ v_left);
				String url = String.format("file:///android_asset/%s.html",load_file);
				Log.d(TAG, "load url:"+ url);
				v_web_view.loadUrl(url);
				// The tag is registered only when this posted runnable runs, so a ServiceExist
				// call made right after the request may still return 0.
				mWebViews.put(tag_id,v_web_view);


				// Giving the last child a negative bottom margin equal to its height pulls the new
				// view up over it, so overlays overlap instead of stacking downward. On an empty
				// container, getChildAt(-1) returns null and this step is skipped.
				View previousView = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
				if (previousView != null) {
					lp = (LinearLayout.LayoutParams) previousView.getLayoutParams();
					lp.bottomMargin  = previousView.getHeight() * -1;
					previousView.setLayoutParams(lp);
				}
	
				lp  = new LinearLayout.LayoutParams(v_width, v_height);
				// Margins position the view inside the full-screen vertical container; the right
				// and bottom margins are zero.
				lp.setMargins(v_left,v_top ,0 ,0 );
				v_web_view.setLayoutParams(lp);
			    mWebViewRoot.addView(v_web_view);
		    }
		});

	}

    /**
     * Centre variant of the overlay. Its top is measured from the vertical middle of the screen,
     * and every link tapped inside it opens externally.
     */
    public static void ServiceRequestLocalCenter(final String load_file,float l_left,float l_top,float l_width,float l_height,final int tag_id) {
    	
    	Log.d(TAG, "ServiceRequestLocalCenter:"+ tag_id);
    	final int left   = (int) l_left;
		final int top    = (int) l_top;
		final int width  = (int) l_width;
		final int height = (int) l_height;
		activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
				LinearLayout.LayoutParams lp;

				WebView v_web_view = new WebView(MainActivity.activity);
				v_web_view.setBackgroundColor(0x00000000);
				v_web_view.getSettings().setJavaScriptEnabled(true);
				v_web_view.setHorizontalScrollBarEnabled(false);
				v_web_view.setVerticalScrollBarEnabled(false);
				v_web_view.setWebViewClient(new WebViewClient() {
					@Override
			        public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Log.d(TAG, "shouldOverrideUrlLoading:"+ url);
						if(url.length() >= 6 && url.substring(0, 6).equals("native") ) {
							url = url.replaceFirst("native", "http");
						}

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						MainActivity.activity.startActivity(intent);
						return true;
					}
				});

				float mag = MainActivity.windowWidht / MainActivity.WEB_VIEW_CONTENT_SIZE;

				int v_width = (int)(width * mag);
				int v_height = (int)(height * mag);

				// With a 1920-pixel height, a 3.375 scale and top -100: 960 - 337.5 = 622.5,
				// truncated to 622. Left 0 becomes 0 + 33.75, truncated to 33.
				int v_top = (int)((float)MainActivity.windowHeight/2 + top*mag);
				int v_left = (int)(left*mag + 10.0f*mag);  //左右に余白を空けるため10.0f分を足す
				Log.d(TAG, "windowWidht:"+ MainActivity.windowWidht);
				Log.d(TAG, "windowHeight:"+ MainActivity.windowHeight);
				Log.d(TAG, "l_width:"+ width);
				Log.d(TAG, "l_height:"+ height);
				Log.d(TAG, "v_width:"+ v_width);
				Log.d(TAG, "v_height:"+ v_height);
				Log.d(TAG, "v_top:"+ v_top);
				Log.d(TAG, "v_left:"+ v_left);
				String url = String.format("file:///android_asset/%s.html",load_file);
				Log.d(TAG, "load url:"+ url);
				v_web_view.loadUrl(url);
				mWebViews.put(tag_id,v_web_view);


				View previousView = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
				if (previousView != null) {
					lp = (LinearLayout.LayoutParams) previousView.getLayoutParams();
					lp.bottomMargin  = previousView.getHeight() * -1;
					previousView.setLayoutParams(lp);
				}
	
				lp  = new LinearLayout.LayoutParams(v_width, v_height);
				lp.setMargins(v_left,v_top ,0 ,0 );
				v_web_view.setLayoutParams(lp);
			    mWebViewRoot.addView(v_web_view);
		    }
		});

	}

    /**
     * Returns 1 if the tag has a registered overlay and 0 otherwise, as an int for the native
     * caller.
     */
    public static int ServiceExist(int tag_id) {
    	Log.d(TAG, "ServiceExist:"+ tag_id);
    	
    	if(mWebViews.containsKey(tag_id)) {
    		return 1;
    	} else {
    		return 0;
    	}
	}

    /**
     * Removes the overlay for tag_id on the UI thread and does nothing for an unknown tag. The new
     * last child's bottom margin is reset to 0 so it no longer pulls a following view over itself.
     */
    public static void ServiceRemove(final int tag_id) {
    	Log.d(TAG, "ServiceRemove:"+tag_id);
		
		activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
				LinearLayout.LayoutParams lp;
				View v_view = mWebViews.get(tag_id);

				if (v_view == null) {
					return;
				}
	
				mWebViewRoot.removeView(v_view);
				mWebViews.remove(tag_id);

				View previousView = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
				if (previousView != null) {
					lp = (LinearLayout.LayoutParams) previousView.getLayoutParams();
					lp.bottomMargin = 0;
					previousView.setLayoutParams(lp);
				}
		    }
		});
    }
    
    /**
     * Shows a confirmation dialog on the UI thread; Yes calls the native cocosEnd and No just
     * closes the dialog.
     */
    public static void showAidExit() {
    	Log.i(TAG, "showAidExit()");
    	activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
		    	new AlertDialog.Builder(MainActivity.activity)
		            .setTitle("End of application")
		            .setMessage("Are you sure you want to exit the application?")
		            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
                            activity.cocosEnd();
		                }
		            })
		            .setNegativeButton("No", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                }
		            })
		            .show();
		    }
		});

	}


    /** 現在、端末がTABLETかどうかを以下の情報に応じて判別。
	 *
	 * 1) API 13以上 : スクリーンサイズ（sw：画面の短辺）が600dp以上ならTABLET
	 * 2) API 13未満 : スクリーンサイズがlarge以上ならTABLET
	 * @return　true : TABLET
	 */
	public static boolean isTablet() {
		Context context = activity.getApplicationContext();
		Configuration conf = context.getResources().getConfiguration();

		boolean ret = 	false;

		// HONEYCOMB_MR2 is API 13, the level that added smallestScreenWidthDp; older devices fall
		// back to the screen size class.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			ret = ((conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
		}
		else {
			ret = (conf.smallestScreenWidthDp >= 600);
		}

		Log.i(TAG, "  isTablet = " + ret);
		return ret;
	}
	
    /**
     * Opens the URL with ACTION_VIEW from the UI thread, letting the system choose the handling
     * app.
     */
    public static void goURL(final String lc_UrlName,int st_section_id) {
        Log.d(TAG, TAG + "goURL");
    	activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lc_UrlName));
                activity.startActivity(intent);
		    }
		});
	}
    
    /**
     * デバイスにセーブする
     * @param data
     * @param saveFilePath
     */
    public static void saveStill(final byte[] data, final String saveFilePath){

    	activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
            @Override
            public void run() {
            	// Only the public Pictures directory is created when missing. saveFilePath is used
            	// as the full target path, so if its parent directory does not exist, the stream
            	// throws and only a log line results.
            	File path = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_PICTURES);

                final File saveDir = new File(saveFilePath);
                // フォルダが無ければ作成
                if (!path.exists()) {
                    path.mkdir();
                }

            	try {

                    FileOutputStream fos = new FileOutputStream(saveDir);
					try {
						fos.write(data);
					} finally {
						// The stream is closed in finally, so a failed write still releases the
						// file before the exception is logged.
						fos.close();
					}

				} catch (Exception e) {
					Log.e("Debug", e.getMessage());
	            }
            }
        });
 
    }

    /**
     * Unlike goURL, this starts the activity directly on the calling thread, without posting to
     * the UI thread.
     */
    public static void launchUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

	/**
	 * Plays the localized opening movie in the movie layer. It scales the music volume for the
	 * duration and ends through completion or an optional tap to skip. Either ending restores the
	 * volume and calls openingMovieEnd.
	 */
	public static void playOpeningMovie(int is_skip, float volume, int lang) {
		final boolean isEnableSkip = is_skip != 0;
		activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
			@Override
			public void run() {
				FrameLayout movie_layout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.movie_layout, null);
				movie_layout.setLayoutParams(new ViewGroup.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT));
				mVideoViewRoot.addView(movie_layout);

				mVideoView = (VideoView) movie_layout.findViewById(R.id.movie_videoView);

				int movieRes;
				// Language 4 selects the German movie, 1 to 3 select the French one, and 0 or any
				// other value selects English.
				switch (lang) {
					case 4:
						movieRes = R.raw.opening_movie_de;
						break;
					case 1:
					case 2:
					case 3:
						movieRes = R.raw.opening_movie_fr;
						break;
					case 0:
					default:
						movieRes = R.raw.opening_movie_en;
						break;
				}
				String filepath = "android.resource://" + activity.getPackageName() + "/" + movieRes;
				Log.i(TAG, "filepath = "+filepath + " isEnableSkip: "+isEnableSkip);

				movie_layout.setBackgroundColor(0x00000000);
				AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
				old_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// The current music volume is saved and then scaled: a saved level of 10 with
				// volume 0.5 becomes 5. stopOpeningMovie restores the saved level.
				int new_volume = (int)(old_volume * volume);
				audioManager.setStreamVolume(
						AudioManager.STREAM_MUSIC,
						new_volume,
						0);
				// Putting the video surface in the media overlay layer keeps it above the GL game
				// surface.
				mVideoView.setZOrderMediaOverlay(true);
				mVideoView.setVideoPath(filepath);

				mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(final MediaPlayer mp) {
						// Playback starts only once the resource has been prepared.
						mVideoView.start();
					}
				});
				mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(final MediaPlayer mp) {
						stopOpeningMovie();
						activity.openingMovieEnd();
					}
				});

				// A tap to skip is wired only when is_skip is non-zero; otherwise the movie can
				// end only by finishing.
				if (isEnableSkip) {
					LinearLayout frameLayout = (LinearLayout) movie_layout.findViewById(R.id.movie_frame);
					frameLayout.setClickable(true);
					frameLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.i(TAG, "  onClick");
							stopOpeningMovie();
							activity.openingMovieEnd();
						}
					});
				}
			}
		});
	}

	/**
	 * Restores the saved music volume and stops and releases the VideoView. It then clears the
	 * saved position and removes the inflated layout, so the next play inflates it fresh.
	 */
	public static void stopOpeningMovie() {
		activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
			@Override
			public void run() {

                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    old_volume,
                                    0);

                if(mVideoView != null) {
                    mVideoView.setZOrderMediaOverlay(false);
                    mVideoView.stopPlayback();
                    mVideoView = null;
                }
				seekPoint = 0;
				mVideoViewRoot.removeAllViews();
			}
		});
	}

    /**
     * Records the current playback position on the UI thread so resumeOpeningMovie can return to
     * it.
     */
    public static void pauseOpeningMovie() {
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if (mVideoView != null) {
                    seekPoint = mVideoView.getCurrentPosition();
                }
            }
        });
    }

    /**
     * Seeks to the saved position on the UI thread.
     */
    public static void resumeOpeningMovie() {
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if (mVideoView != null) {
                    mVideoView.seekTo(seekPoint);
                }
            }
        });
    }

    // Adgeneration RECTANGLE 表示用の 初期化処理
    static void initAdgRect(final String location_id, final int adType) {
        Log.i("Adgeneration", "initAdgRect() location_id = " + location_id);

        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {

                //　インタースティシャル
                if (adType == AdgAdType_inter_one) {
                    // The interstitial type reuses a container already present in the activity's
                    // views. The rectangle type first inflates adg_rect and adds it as a new
                    // content view, and only then looks up its container.
                    RelativeLayout l_inter = (RelativeLayout) activity.findViewById(R.id.adg_inter_one);
                    AdGenerationHelper.shared().initRectangle(location_id, l_inter, AdgAdType_inter_one);
                }

                //　REC
                if (adType == AdgAdType_rect) {
                    //　レイアウトファイルadg_rect.xmlからビューとレイアウトの生成
                    View l_inflate = View.inflate(activity, R.layout.adg_rect, null);
                    // 追加するビューのレイアウトパラメーター
                    RelativeLayout.LayoutParams l_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    //　Adg広告表示部
                    activity.addContentView(l_inflate, l_lp);

                    RelativeLayout l_rect = (RelativeLayout) activity.findViewById(R.id.adg_rect);
                    AdGenerationHelper.shared().initRectangle(location_id, l_rect, AdgAdType_rect);
                }
            }
        });
    }

    // Adgeneration RECTANGLE 表示処理
    static void showAdgRect(final boolean show, final String location_id, final int adType) {

        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                // Forwards show or hide for the given location and type to the AdGeneration helper
                // on the UI thread.
                AdGenerationHelper.shared().showRectangle(show, location_id, adType);
            }
        });
    }

	public static void RequestLocalPush(int force, String text, String inKey)
	{
		// 発動する時刻の設定
		Date nowDate = new Date();
		long inTrigger;
		// force is a delay in seconds. Multiplying by 1000L keeps the arithmetic in long: 3600
		// seconds gives now + 3,600,000 ms. In int, any delay above about 2,147,483 seconds would
		// overflow.
		inTrigger =  nowDate.getTime() +  force * 1000L; // ミリ秒で渡す
		Log.i(TAG, "scheduleLocalNotification::"+new Date(inTrigger));

		// スケジュール
		LocalPushManager.getInstance(activity).setLocalPush(inKey, text, inTrigger);
	}

	public static void CancelLocalPush(String inKey) {
		// Cancels the notification scheduled under the same key as RequestLocalPush.
		LocalPushManager.getInstance(activity).resetLocalPush(inKey);
	}

     // APPのバージョンコードを取得
    public static int getVersionCode() {
        // Returns 0 if the package lookup throws.
        int verCode = 0;
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verCode;
    }

    //------------------------------------------------------------
    // AdMob
	private static void createAdmobViews() {
		// Builds a full-screen frame on top of the earlier layers holding three transparent roots:
		// the header aligned top, the footer aligned bottom, and the native rectangle aligned
		// bottom.
		FrameLayout surfaceView_layout  =  new FrameLayout(MainActivity.activity);
        surfaceView_layout.setLayoutParams(new ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
		MainActivity.activity.addContentView(surfaceView_layout, new ViewGroup.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mAdmobHeaderViewRoot = new LinearLayout(MainActivity.activity);
        mAdmobHeaderViewRoot.setBackgroundColor(0x00000000);
        mAdmobHeaderViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobHeaderViewRoot.setGravity(Gravity.CENTER|Gravity.TOP);
        mAdmobHeaderViewRoot.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        surfaceView_layout.addView(mAdmobHeaderViewRoot);

        mAdmobFooterViewRoot = new LinearLayout(MainActivity.activity);
        mAdmobFooterViewRoot.setBackgroundColor(0x00000000);
        mAdmobFooterViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobFooterViewRoot.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        mAdmobFooterViewRoot.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        surfaceView_layout.addView(mAdmobFooterViewRoot);

        mAdmobRectViewRoot = new LinearLayout(MainActivity.activity);
        mAdmobRectViewRoot.setBackgroundColor(0x00000000);
        mAdmobRectViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobRectViewRoot.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        mAdmobRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        surfaceView_layout.addView(mAdmobRectViewRoot);

        // A unit id that outlived the previous activity means that banner was in use. The old view
        // is dropped because it is not in the new roots, and a new one is built and loaded.
        if(mAdmobHeaderUnitId != null) {
            mAdmobHeaderView = null;
            MainActivity.showAdmobHeader(mAdmobHeaderUnitId);
        }
        if(mAdmobFooterUnitId != null) {
            mAdmobFooterView = null;
            MainActivity.showAdmobFooter(mAdmobFooterUnitId);
        }
        if(admobNativeRectUnitId != null) {
            MainActivity.initAdmobNativeAd(admobNativeRectUnitId);
        }
    }

    /**
     * Stores the unit id, then either shows the existing banner or builds and loads a new one.
     * While a banner exists, a different unit id only makes it visible; the stored id is used at
     * the next rebuild.
     */
    public static void showAdmobHeader(final String unitID) {
        Log.i(TAG, "showAdmobHeader()");
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                mAdmobHeaderUnitId = unitID;
                if (mAdmobHeaderView != null) {
                    mAdmobHeaderView.setVisibility(View.VISIBLE);
                    return;
                }

                mAdmobHeaderView = new AdView(activity);
                mAdmobHeaderView.setLayoutParams(new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                mAdmobHeaderView.setAdSize(AdSize.BANNER);
                mAdmobHeaderView.setAdUnitId(unitID);
                mAdmobHeaderView.setVisibility(View.VISIBLE);
                mAdmobHeaderViewRoot.addView(mAdmobHeaderView);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdmobHeaderView.loadAd(adRequest);
            }
        });
    }

    public static void hideAdmobHeader() {
        Log.i(TAG, "hideAdmobHeader()");
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if(mAdmobHeaderView != null) {
                    // INVISIBLE keeps the loaded banner and its layout space, so showing it again
                    // needs no new request.
                    mAdmobHeaderView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void showAdmobFooter(final String unitID) {
        Log.i(TAG, "showAdmobFooter()");
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                mAdmobFooterUnitId = unitID;
                if (mAdmobFooterView != null) {
                    mAdmobFooterView.setVisibility(View.VISIBLE);
                    return;
                }

                mAdmobFooterView = new AdView(activity);
                mAdmobFooterView.setLayoutParams(new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                mAdmobFooterView.setAdSize(AdSize.BANNER);
                mAdmobFooterView.setAdUnitId(unitID);
                mAdmobFooterView.setVisibility(View.VISIBLE);
                mAdmobFooterViewRoot.addView(mAdmobFooterView);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdmobFooterView.loadAd(adRequest);
            }
        });
    }

    public static void hideAdmobFooter() {
        Log.i(TAG, "hideAdmobFooter()");
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if(mAdmobFooterView != null) {
                    mAdmobFooterView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void initAdmobInterstatial(final String unitID) {
        Log.i(TAG, "initAdmobInterstatial()");
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                // Each call replaces the helper, so the latest unit id wins and any earlier helper
                // is no longer reachable from here.
                mAdmobInterstitialHelper = new AdmobInterstitialHelper(activity);
                mAdmobInterstitialHelper.initAdmobInterstatial(unitID);
            }
        });
    }

    public static boolean isReadyAdmobInterstatial() {
        // Returns false until initAdmobInterstatial's posted runnable has created the helper.
        if(mAdmobInterstitialHelper == null) {
            return false;
        }

        return mAdmobInterstitialHelper.isReadyAdmobInterstatial();
    }

    public static void forceReloadAdmobInterstatial() {
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if(mAdmobInterstitialHelper != null) {
                    mAdmobInterstitialHelper.forceReloadAdmobInterstatial();
                }
            }
        });
    }

    public static void showAdmobInterstatial() {
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                if(mAdmobInterstitialHelper != null) {
                    mAdmobInterstitialHelper.showAdmobInterstatial();
                }
            }
        });
    }

    public static void initAdmobNativeAd(final String unit_id) {
        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                // Stores the unit id so createAdmobViews can rebuild the native ad later, and
                // places the ad in the rectangle root.
                admobNativeRectUnitId = unit_id;
                admobNativeHelper = new AdmobNativeHelper(activity);
                admobNativeHelper.init(unit_id, mAdmobRectViewRoot);
            }
        });
    }

    public static void showAdmobNativeAd() {
        // The null check runs on the calling thread before posting, so a call made before
        // initialization is dropped silently.
        if(admobNativeHelper == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                admobNativeHelper.show();
            }
        });
    }

    public static void hideAdmobNativeAd() {
        if(admobNativeHelper == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
            @Override
            public void run() {
                admobNativeHelper.hide();
            }
        });
    }

	/**
	 * Starts the main billing chain: show progress, store the SKU list, create the helper and set
	 * it up. On success it queries inventory, which leads to consumption and the product details
	 * callback.
	 */
	public static void getSkuDetailsList(final String[] productIds) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

		    	MainActivity.showProgress("");
		    	skuList = new ArrayList<String>();
				for (String productId : productIds) skuList.add(productId);
		
			    mHelper = new IabHelper(activity, base64EncodedPublicKey);
			    mHelper.enableDebugLogging(false);
		
			    Log.d(TAG, TAG + "Starting setup.");
			    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				    public void onIabSetupFinished(IabResult result) {
		
					    Log.d(TAG, TAG + "Setup finished.");
		
					    // If setup fails, progress is dismissed and no callback reaches the native
					    // side.
					    if (!result.isSuccess()) {
						    MainActivity.dismissProgress();
						    return;
					    }
		
					    mHelper.queryInventoryAsync(mGotInventoryListener);
				    }
			    });
		    }
		});
    }
    
	public static void getSideStorySkuDetailsList(final String[] productIds) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

				MainActivity.showProgress("");
				skuListSideStory = new ArrayList<String>();
				for (String productId : productIds) skuListSideStory.add(productId);

				mHelperSideStory = new IabHelper(activity, base64EncodedPublicKey);
				mHelperSideStory.enableDebugLogging(false);

				Log.d(TAG, TAG + "Starting setup.");
				mHelperSideStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				    public void onIabSetupFinished(IabResult result) {

					    Log.d(TAG, TAG + "Setup finished.");

					    if (!result.isSuccess()) {
						    MainActivity.dismissProgress();
						    return;
					    }

					    mHelperSideStory.queryInventoryAsync(mGotSideStoryInventoryListener);
				    }
			    });
		    }
		});
    }

	/**
	 * Loads store details for every main SKU and reports them to native. Calling run() rather than
	 * start() executes the body on the calling thread, the inventory listener, so the blocking
	 * queryInventory happens there.
	 */
	public static void getAllSkuDetails() {
        Thread thread = new Thread(new Runnable(){
            public void run(){

				Log.d(TAG, TAG + "getAllSkuDetails:start");
                Inventory inventory = null;
                SkuDetails skuDetails = null;
			    boolean isSucceess = false;
		
			    try {
				    // Passing true with skuList asks the helper to include SKU details for these
				    // ids along with the owned purchases.
				    inventory = mHelper.queryInventory(true, skuList);
				    isSucceess = true;
			    } catch (IabException e) {
				    Log.d(TAG, TAG + "getAllSkuDetails:IabException");
				    e.printStackTrace();
			    }
			    // Is it a failure?
			    if (inventory != null && isSucceess) {
					int count = 0;
				    int size = skuList.size();
					Log.d(TAG, TAG + "getAllSkuDetails::"+ size);
				    String[] skuIds = new String[size];
				    String[] titles = new String[size];
				    String[] descriptions = new String[size];
				    String[] prices = new String[size];

				    for (int i = 0; i < size; i++) {
    
					    // The first SKU without details stops the loop and fails the whole load;
					    // because of this, count always equals i when an entry is written.
					    if (!inventory.hasDetails(skuList.get(i))) {
						    isSucceess = false;
						    break;
					    } else {
						    skuDetails = inventory.getSkuDetails(skuList.get(i));
						    // Caches each SkuDetails for the purchase listener's tracking call.
						    skuDetailsList.put(skuDetails.getSku(), skuDetails);

						    prices[count] = skuDetails.getPrice();
						    skuIds[count] = skuDetails.getSku();
						    titles[count] = skuDetails.getTitle();
						    descriptions[count] = skuDetails.getDescription();
						    count++;

						    Log.d(TAG, TAG + "getAllSkuDetails::price:" + skuDetails.getPrice());
						    Log.d(TAG, TAG + "getAllSkuDetails::productID:" + skuDetails.getSku());
						    Log.d(TAG, TAG + "getAllSkuDetails::title:" + skuDetails.getTitle());
						    Log.d(TAG, TAG + "getAllSkuDetails::desc:" + skuDetails.getDescription());
					    }
				    }
				    if (isSucceess) {
					    MainActivity.dismissProgress();

					    // RUN Cocos function
					    MainActivity.onSuccessGetProductId(skuIds, titles, descriptions, prices);
				    }
			    } else {
				    isSucceess = false;
			    }
			    // On failure the main family only dismisses progress; the side and bonus variants
			    // also send four nulls to native.
			    if (!isSucceess) MainActivity.dismissProgress();
        	}
        	});
 
       thread.run();
    }

	/**
	 * Side-story version of the details load, using the side-story list, helper and cache, with
	 * the same order and failure rule.
	 */
	public static void getAllSideStorySkuDetails() {
        Thread thread = new Thread(new Runnable(){
            public void run(){

				Log.d(TAG, TAG + "getAllSkuDetails:start");
                Inventory inventory = null;
                SkuDetails skuDetails = null;
			    boolean isSucceess = false;
		
			    try {
				    inventory = mHelperSideStory.queryInventory(true, skuListSideStory);
				    isSucceess = true;
			    } catch (IabException e) {
				    Log.d(TAG, TAG + "getAllSkuDetails:IabException");
				    e.printStackTrace();
			    }
			    // Is it a failure?
			    if (inventory != null && isSucceess) {
					int count = 0;
				    int size = skuListSideStory.size();
					Log.d(TAG, TAG + "getAllSkuDetails::"+ size);
				    String[] skuIds = new String[size];
				    String[] titles = new String[size];
				    String[] descriptions = new String[size];
				    String[] prices = new String[size];

				    for (int i = 0; i < size; i++) {
    
					    if (!inventory.hasDetails(skuListSideStory.get(i))) {
						    isSucceess = false;
						    break;
					    } else {
						    skuDetails = inventory.getSkuDetails(skuListSideStory.get(i));
						    skuDetailsListSideStory.put(skuDetails.getSku(), skuDetails);

						    prices[count] = skuDetails.getPrice();
						    skuIds[count] = skuDetails.getSku();
						    titles[count] = skuDetails.getTitle();
						    descriptions[count] = skuDetails.getDescription();
						    count++;

						    Log.d(TAG, TAG + "getAllSideStorySkuDetails::price:" + skuDetails.getPrice());
						    Log.d(TAG, TAG + "getAllSideStorySkuDetails::productID:" + skuDetails.getSku());
						    Log.d(TAG, TAG + "getAllSideStorySkuDetails::title:" + skuDetails.getTitle());
						    Log.d(TAG, TAG + "getAllSideStorySkuDetails::desc:" + skuDetails.getDescription());
					    }
				    }
				    if (isSucceess) {
					    MainActivity.dismissProgress();
	
					    // RUN Cocos function
                        MainActivity.onSuccessGetSideStoryProductId(skuIds, titles, descriptions, prices);
				    }
			    } else {
				    isSucceess = false;
			    }
			    if (!isSucceess) {
                    MainActivity.dismissProgress();
                    // Null arrays tell the native side that the side-story product list could not
                    // be loaded.
                    MainActivity.onSuccessGetSideStoryProductId(null, null, null, null);
                }

        	}
        	});
 
       thread.run();
    }
	
	/**
	 * Starts the bonus-story billing chain, the same way as getSkuDetailsList but with the
	 * bonus-story fields and listener.
	 */
	public static void getBonusStorySkuDetailsList(final String[] productIds) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

				MainActivity.showProgress("");
				skuListBonusStory = new ArrayList<String>();
				for (String productId : productIds) skuListBonusStory.add(productId);

				mHelperBonusStory = new IabHelper(activity, base64EncodedPublicKey);
				mHelperBonusStory.enableDebugLogging(true);

				Log.d(TAG, TAG + "Starting setup.");
				mHelperBonusStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				    public void onIabSetupFinished(IabResult result) {

					    Log.d(TAG, TAG + "Setup finished.");

					    if (!result.isSuccess()) {
						    MainActivity.dismissProgress();
						    return;
					    }

					    mHelperBonusStory.queryInventoryAsync(mGotBonusStoryInventoryListener);
				    }
			    });
		    }
		});
    }

	/**
	 * Bonus-story version of the details load. On failure it sends four nulls, as the side-story
	 * one does.
	 */
	public static void getAllBonusStorySkuDetails() {
        Thread thread = new Thread(new Runnable(){
            public void run(){

				Log.d(TAG, TAG + "getAllSkuDetails:start");
                Inventory inventory = null;
                SkuDetails skuDetails = null;
			    boolean isSucceess = false;

			    try {
				    inventory = mHelperBonusStory.queryInventory(true, skuListBonusStory);
				    isSucceess = true;
			    } catch (IabException e) {
				    Log.d(TAG, TAG + "getAllSkuDetails:IabException");
				    e.printStackTrace();
			    }
			    // Is it a failure?
			    if (inventory != null && isSucceess) {
					int count = 0;
				    int size = skuListBonusStory.size();
					Log.d(TAG, TAG + "getAllSkuDetails::"+ size);
				    String[] skuIds = new String[size];
				    String[] titles = new String[size];
				    String[] descriptions = new String[size];
				    String[] prices = new String[size];

				    for (int i = 0; i < size; i++) {

					    if (!inventory.hasDetails(skuListBonusStory.get(i))) {
						    isSucceess = false;
						    break;
					    } else {
						    skuDetails = inventory.getSkuDetails(skuListBonusStory.get(i));
						    skuDetailsListBonusStory.put(skuDetails.getSku(), skuDetails);

						    prices[count] = skuDetails.getPrice();
						    skuIds[count] = skuDetails.getSku();
						    titles[count] = skuDetails.getTitle();
						    descriptions[count] = skuDetails.getDescription();
						    count++;

						    Log.d(TAG, TAG + "getAllBonusStorySkuDetails::price:" + skuDetails.getPrice());
						    Log.d(TAG, TAG + "getAllBonusStorySkuDetails::productID:" + skuDetails.getSku());
						    Log.d(TAG, TAG + "getAllBonusStorySkuDetails::title:" + skuDetails.getTitle());
						    Log.d(TAG, TAG + "getAllBonusStorySkuDetails::desc:" + skuDetails.getDescription());
					    }
				    }
				    if (isSucceess) {
					    MainActivity.dismissProgress();

					    // RUN Cocos function
                        MainActivity.onSuccessGetBonusStoryProductId(skuIds, titles, descriptions, prices);
				    }
			    } else {
				    isSucceess = false;
			    }
			    if (!isSucceess) {
                    MainActivity.dismissProgress();
                    MainActivity.onSuccessGetBonusStoryProductId(null, null, null, null);
                }

        	}
        	});

       thread.run();
    }

	/**
	 * The payload is created and stored before the flow launches so the result can be checked
	 * against it. onPurchase is sent to native right after the launch call returns.
	 */
	public static void purchaseProductId(final String productId) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

			    mHelper.launchPurchaseFlow(	activity, productId, RC_REQUEST,
					    mPurchaseFinishedListener, createPayload(productId));
                MainActivity.onPurchase(productId);
		    }
		});
    }
    public static void purchaseSideStoryProductId(final String productId) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

			    mHelperSideStory.launchPurchaseFlow(	activity, productId, RC_REQUEST_SIDESTORY,
					    mSideStoryPurchaseFinishedListener, createPayload(productId));
                MainActivity.onSideStoryPurchase(productId);
		    }
		});
    }
    
    public static void purchaseBonusStoryProductId(final String productId) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {

			    mHelperBonusStory.launchPurchaseFlow(	activity, productId, RC_REQUEST_BONUSSTORY,
					    mBonusStoryPurchaseFinishedListener, createPayload(productId));
                MainActivity.onBonusStoryPurchase(productId);
		    }
		});
    }
    
    /*
     * payload取得
     * MD5を利用しています
     */
    static String createPayload(String productId) {
        // 現在日時を取得
        Date now = new Date();

        // The current date-time string is hashed with MD5, and the 16-byte digest is
        // Base64-encoded into 24 characters with padding; that text becomes the payload.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd(EE)HH:mm:ss.SSSzz");
        String payLoad = simpleDateFormat.format(now);
        try{
            // 日時文字列のMD5ダイジェストを取得
            byte[] digest = MessageDigest.getInstance("MD5").digest(payLoad.getBytes());
            // エンコードする
            digest = Base64.encodeBase64(digest);
            payLoad = new String(digest, "UTF-8");
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
	    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
	    SharedPreferences.Editor editor = pref.edit();
	    // Stored under the product id plus "payload". commit writes synchronously, so the value
	    // exists before launchPurchaseFlow sends it.
	    editor.putString( productId+"payload", payLoad);
	    editor.commit();
        return payLoad;
    }

    /**
     * Compares the purchase's developer payload with the one stored for its SKU, defaulting to an
     * empty string when nothing is stored.
     */
    static boolean verifyDeveloperPayload(Purchase p) {
	    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
	    String skuId = p.getSku();
	    String _pay = pref.getString( skuId+"payload", "");
	
	
	    if (p.getDeveloperPayload().equals(_pay)) {
		    return true;
	    } else {
		    return false;
	    }
    }

    /**
     * Reads the same key as verifyDeveloperPayload, so both return the same result for a given
     * purchase.
     */
    static boolean verifyDeveloperSideStoryPayload(Purchase p) {
	    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
	    String skuId = p.getSku();
	    String _pay = pref.getString( skuId+"payload", "");
	
	
	    if (p.getDeveloperPayload().equals(_pay)) {
		    return true;
	    } else {
		    return false;
	    }
    }

    static boolean verifyDeveloperBonusStoryPayload(Purchase p) {
	    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
	    String skuId = p.getSku();
	    String _pay = pref.getString( skuId+"payload", "");


	    if (p.getDeveloperPayload().equals(_pay)) {
		    return true;
	    } else {
		    return false;
	    }
    }

    /**
     * Posts a runnable that in turn posts the two-argument version, so the dialog appears only
     * after two passes through the UI queue, with the default message.
     */
    protected static void showProgress(final String lc_title) {
    	activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
		    	showProgress(lc_title, "ロード中...");
		    }
		});
	}    

    protected static void showProgress(final String lc_title,final String lc_message) {
    	activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
		    @Override
		    public void run() {
		    	// The shared dialog is retitled and shown; calling show on an already visible
		    	// dialog just updates its text.
		    	_progress.setTitle(lc_title);
		    	_progress.setMessage(lc_message);
				_progress.show();
		    }
		});
	}
	
	/**
	 * Called directly from billing callbacks rather than posted to the UI thread. It cancels the
	 * dialog only when it is visible, so repeated calls are harmless.
	 */
	protected static void dismissProgress() {
		if (_progress.isShowing()) _progress.cancel();
	}
	
	/**
	 * Opens a mailto composer with subject and body. No result is tracked, unlike
	 * sendMailForReview.
	 */
	public static void sendMail(final String to, final String subject, final String body) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"+to));
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, body);
				activity.startActivity(intent);
		    }
		});
    }
	
	public static void sendMailForReview(final String to, final String subject, final String body) {
	    activity.runOnUiThread(new Runnable() { // メインスレッドでUI操作
		    @Override
		    public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"+to));
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, body);
				// Starting for a result with RC_REVIEW_MAIL is what makes onActivityResult call
				// onSendMailResult(true) when the composer closes.
				activity.startActivityForResult(intent, RC_REVIEW_MAIL);
		    }
		});
    }

    // タイムゾーンの時差を取得。[min]で。
	void setupTimezone(){
		TimeZone timezone = TimeZone.getDefault();

		// The offset includes daylight saving at the current instant: 32,400,000 ms becomes 32,400
		// s, then 540 min, which is sent to native (9 hours in the log).
		long interval = timezone.getOffset(System.currentTimeMillis());
		Log.i("-------------","-------------------------");
		Log.i("-------------","timezone.getOffset()");

		Log.i("-------------","  " + interval + "[ms]");
		interval /= 1000;
		Log.i("-------------","  " + interval + "[sec]");
		interval /= 60;
		Log.i("-------------","  " + interval + "[min]");
		Log.i("-------------","  " + interval / 60 + "[hour]");


		setTimezoneOffset((int)interval);
	}

	public static void showSelectLangListView(int initial_select_id){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog offers three entries, whose positions 0, 1 and 2 become the which
				// values handled below.
				final CharSequence[] items = { activity.getString(R.string.lang_select_1),
						activity.getString(R.string.lang_select_4),
						activity.getString(R.string.lang_select_5)};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				int title = R.string.lang_select_list_title_1;

				// initial_select_id picks the title's language: 1 and 2 choose their own titles,
				// and any other value keeps the first.
				switch (initial_select_id) {
					case (1):
						title = R.string.lang_select_list_title_4;
						break;
					case (2):
						title = R.string.lang_select_list_title_5;
						break;
				}

				builder.setTitle(activity.getString(title));
				builder.setItems(items, new DialogInterface.OnClickListener() {
					// リストが選択された時の処理
					public void onClick(DialogInterface dialog, int which) {

						Log.i("SelectLang", "  onclick: which="+ which);

						int language_id;
						// List positions map to game language ids 0, 3 and 4. In playOpeningMovie,
						// 3 selects the French movie and 4 the German one.
						switch(which){
							case(1):
								language_id = 3;
								break;

							case(2):
								language_id = 4;
								break;

							case(0):
							default:
								language_id = 0;
								break;
						}

						activity.onSelectedLanguage(language_id);
					}
				});
				// The dialog cannot be dismissed without choosing, so onSelectedLanguage is always
				// called once it is shown.
				builder.setCancelable(false);

				// 表示
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}


    public static void showRecmWebView(String url) {
        // Delegates to RecmWebView; while it is shown, its is_show flag makes dispatchKeyEvent
        // send the back key to its goBack.
        RecmWebView.loadurl(activity, url);
    }

    // 端末のメーカーを取得
    static private String deviceManufacturer_;

    /**
     * Reads Build.MANUFACTURER on every call, storing it in deviceManufacturer_ before returning
     * it. Brand and model are only logged.
     */
    public static String getDeviceManufacturer(){
    	deviceManufacturer_ = android.os.Build.MANUFACTURER;
    	Log.d(TAG, "Manufacturer: "+deviceManufacturer_);
    	Log.d(TAG, "Brand: "+android.os.Build.BRAND);
    	Log.d(TAG, "Model: "+android.os.Build.MODEL);
        return deviceManufacturer_;
    }
}
