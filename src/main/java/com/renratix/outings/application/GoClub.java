/*
 * Acts as the process-wide application object: it holds the state of the current golf outing flow,
 * computes scorecard totals from the hole list, and wraps a Shopify BuyClient for the store
 * screens. onCreate sets up the Fresco image pipeline and a ViewPump with a Calligraphy default
 * font, then stores the instance and application context in static fields. The par and handicap
 * totals walk courseHoles, so setCourseHoles must have been given a non-null list before any of
 * them runs. Every shop call goes through buyClient, which exists only after initializeBuyClient
 * has built it.
 */
package com.renratix.outings.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.renratix.outings.R;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.support.Constants;
import com.orm.SugarApp;
import com.shopify.buy.BuildConfig;
import com.shopify.buy.dataprovider.BuyClient;
import com.shopify.buy.dataprovider.BuyClientBuilder;
import com.shopify.buy.dataprovider.BuyClientError;
import com.shopify.buy.dataprovider.Callback;
import com.shopify.buy.model.Cart;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.Shop;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class GoClub extends SugarApp {
    /**
     * Shared state for the course flow. Each field starts null and lives as long as the process,
     * so readers must handle null until the matching setter has run.
     */
    Integer selectedCourseIndex = null;
    CourseObject selectedCourse = null;
    TodaysResponseObject courseTodaysObject = null;
    EventObject eventSignUpObject = null;
    ArrayList<TeeBoxObject> currentCourseTeeBoxList = null;
    List<HoleObject> courseHoles = null;

   /**
    * Unlike the other state fields, this one starts as an empty object, so the getter returns
    * non-null until a setter stores null.
    */
   private OutingRegistrationObject outingRegistrationObject = new OutingRegistrationObject();
   private ScoreCardObject scoreCardObject;
    public List<HoleObject> getCourseHoles() {
        return courseHoles;
    }

    public void setCourseHoles(List<HoleObject> courseHoles) {
        this.courseHoles = courseHoles;
    }

    public ArrayList<TeeBoxObject> getCurrentCourseTeeBoxList() {
        return currentCourseTeeBoxList;
    }

    public void setCurrentCourseTeeBoxList(ArrayList<TeeBoxObject> currentCourseTeeBoxList) {
        this.currentCourseTeeBoxList = currentCourseTeeBoxList;
    }


    public EventObject getEventSignUpObject() {
        return eventSignUpObject;
    }

    public void setEventSignUpObject(EventObject eventSignUpObject) {
        this.eventSignUpObject = eventSignUpObject;
    }

    public Integer getSelectedCourseIndex() {
        return selectedCourseIndex;
    }

    public void setSelectedCourseIndex(Integer selectedCourseIndex) {
        this.selectedCourseIndex = selectedCourseIndex;
    }

    public CourseObject getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(CourseObject selectedCourse) {
        this.selectedCourse = selectedCourse;
    }



    public TodaysResponseObject getCourseTodaysObject() {
        return courseTodaysObject;
    }

    public void setCourseTodaysObject(TodaysResponseObject courseTodaysObject) {
        this.courseTodaysObject = courseTodaysObject;
    }

    /**
     * Lazily fills the tee box list from selectedCourse when none is cached, and returns null if
     * both are null. Once the list is cached, a later setSelectedCourse does not refresh it unless
     * setCurrentCourseTeeBoxList(null) is called first.
     */
    public ArrayList<TeeBoxObject> getCurrentCourseTeeBoxes() {
        if (currentCourseTeeBoxList == null) {
            if (selectedCourse != null) {
                currentCourseTeeBoxList = selectedCourse.getTeeBoxes();
            }
        }

        return currentCourseTeeBoxList;
    }


    /**
     * Front-nine par: sums holes numbered 1 through 9 inclusive, so nine par-4 holes give 36.
     */
    public  int getHolesParTotalTillNinethHole() {

        int parTotal = 0;
        parTotal = parFromIndex(1,9);



        return parTotal;
    }


    /**
     * Back-nine par covers holes 10 through 18 inclusive; a hole numbered 0 or 19 falls into
     * neither half.
     */
    public  int getHolesParTotalFromNinethHole() {

        int parTotal = 0;

        parTotal = parFromIndex(10,18);

        return parTotal;
    }

    public  int getHolesParTotalEighteenHole() {
        return getHolesParTotalTillNinethHole() + getHolesParTotalFromNinethHole();
    }

    /**
     * Each handicap value passes through Float and is truncated by intValue, so 3.7 counts as 3.
     * This half takes every hole numbered 9 or less, including 0 or negative numbers, unlike the
     * par range that starts at 1.
     */
    public  int getHolesHdcpTotalTillNinethHole() {
        int hdcpTotal = 0;


        for (HoleObject hole : courseHoles) {
            if (hole.getHoleNumber() <= 9) {
                hdcpTotal += Float.valueOf(hole.getHandicapM()).intValue();

            }
        }

        return  hdcpTotal;
    }

    /**
     * Takes every hole above 9, including numbers past 18.
     */
    public  int getHolesHdcpTotalFromNinethHole() {
        int hdcpTotal = 0;

        for (HoleObject hole : courseHoles) {
            if (hole.getHoleNumber() > 9) {
                hdcpTotal += Float.valueOf(hole.getHandicapM()).intValue();
            }
        }
        return  hdcpTotal;
    }

    /**
     * The two handicap halves split on 9, so every hole is counted exactly once. The par total, by
     * contrast, drops holes outside 1 to 18.
     */
    public  int getHolesHdcpTotalEighteenHole() {
        return getHolesHdcpTotalTillNinethHole() + getHolesHdcpTotalFromNinethHole();
    }


    /**
     * Sums par over holes whose number lies in the inclusive range. For example, holes 1 to 3 with
     * pars 4, 5 and 3 give 12 for (1,3). A start above the end gives 0, and a null courseHoles
     * throws NullPointerException.
     */
    public int parFromIndex(int startHole, int endHole) {
        int parTotal = 0;
        for (HoleObject hole : courseHoles) {
            if (hole.getHoleNumber() >= startHole && hole.getHoleNumber() <= endHole) {
                parTotal += (int) hole.getPar();
            }
        }
        return parTotal;
    }



    /**
     * Looks up the hole by number and truncates its par to int. If no hole has that number, the
     * lookup returns null and this throws NullPointerException.
     */
    public int parForIndex(int holeNumber) {
        HoleObject holeObject = getHoleWithIndex(holeNumber);
        return Long.valueOf(holeObject.getPar()).intValue();
    }

    /**
     * Returns the first match in list order, comparing the hole number after converting it to int.
     */
    private HoleObject getHoleWithIndex(int holeNumber) {

        for (HoleObject hole : courseHoles) {
            if (Long.valueOf(hole.getHoleNumber()).intValue() == holeNumber) {
                return hole;
            }
        }

        return null;
    }




    /**
     * Orders holes by ascending hole number after casting to int, for example to sort courseHoles.
     * As an inner class it needs a GoClub instance to construct.
     */
    public class HolesComparator implements Comparator<HoleObject>{
        @Override
        public int compare(HoleObject lhs, HoleObject rhs) {
            return Integer.valueOf((int) lhs.getHoleNumber()).compareTo(Integer.valueOf((int) rhs.getHoleNumber()));
        }
    }

    /**
     * Set in onCreate; getBuyClient reads buyClient through it.
     */
    private static GoClub instance;
    /**
     * Null until setAuctionBidObject is called.
     */
    private AuctionBidObject auctionBidObject;

    private BuyClient buyClient;

    @Override
    public void onCreate() {
        super.onCreate();


        // The instance is stored before library setup, so the static accessors work once onCreate
        // has started.
        instance = this;
        Fresco.initialize(this,ImagePipelineConfig.newBuilder(this)
        .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(1)
                .setImageTranscoderType(1)
                .experiment()
                .setNativeCodeDisabled(true)
                .build());
        // Kept statically so getAppContext can serve code without a Context. It is null before
        // onCreate.
        mContext = getApplicationContext();

        // Inflated views get the bundled default font unless their fontPath attribute names
        // another asset.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                        .setFontAttrId(R.attr.fontPath )
                        .build() ))
                .build());

    }
    private static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Runs before onCreate. MultiDex.install must load the secondary dex files before classes in
     * them are used.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Filled asynchronously by the getShop callback and stays null if that request fails.
     */
    private Shop shop;


    /**
     * Throws NullPointerException before onCreate, and returns null until initializeBuyClient has
     * built a client.
     */
    public static BuyClient getBuyClient(){
        return instance.buyClient;
    }
    /**
     * Builds the client for the given shop domain using the keys in Constants and the package name
     * as application name. It passes 3, 200 milliseconds and 1.5 as the retry policy. Any
     * exception while building is swallowed, leaving buyClient as it was, which is null on the
     * first call.
     */
    public void initializeBuyClient(String shopUrl){

        String API_KEY = Constants.API_KEY;
        String APP_ID = Constants.APP_ID;
        String APP_NAME = getPackageName();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(BuildConfig.OKHTTP_LOG_LEVEL);
        try {
            buyClient = new BuyClientBuilder()
                    .shopDomain(shopUrl)
                    .apiKey(API_KEY)
                    .appId(APP_ID)
                    .applicationName(APP_NAME)
                    .httpInterceptors(httpLoggingInterceptor)
                    .networkRequestRetryPolicy(3, TimeUnit.MILLISECONDS.toMillis(200), 1.5f)
                    .build();

            // Failure is ignored, so shop keeps its earlier value.
            buyClient.getShop(new Callback<Shop>() {
                @Override
                public void success(Shop shop) {
                    GoClub.this.shop = shop;

                }

                @Override
                public void failure(BuyClientError error) {

                }
            });
        }
        catch (Exception exception){

        }


    }


    /**
     * Pages through products recursively: each non-empty page is appended to allProducts and the
     * next page is requested, and the first empty page ends with success on the collected list.
     * For example, pages returning 25, 10 and then 0 items deliver 35 products after three
     * requests. A failure on any page reports only the error, though the caller's list keeps what
     * was already added.
     */
    public void getAllProducts(final int page, final List<Product> allProducts, final Callback<List<Product>> callback){
        buyClient.getProducts(page, new Callback<List<Product>>() {
            @Override
            public void success(List<Product> fetchedProducts) {
                if (fetchedProducts.size() > 0){
                    allProducts.addAll(fetchedProducts);
                    getAllProducts(page+1, allProducts, callback);
                }
                else{
                    callback.success(allProducts);
                }
            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Same paging as getAllProducts, restricted to one collection. The two nulls leave the
     * remaining filters unset.
     */
    public void getProducts(final int page, Long collectionId,final List<Product> allProducts, final Callback<List<Product>> callback){
        buyClient.getProducts(page, collectionId, null, null, new Callback<List<Product>>() {
            @Override
            public void success(List<Product> fetchedProducts) {
                if (fetchedProducts.size() > 0){
                    allProducts.addAll(fetchedProducts);
                    getProducts(page+1, collectionId, allProducts, callback);
                }
                else{
                    callback.success(allProducts);
                }
            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Passes the single product result or error straight to the caller.
     */
    public void getProduct(Long productId,final Callback<Product> callback){
        buyClient.getProduct(productId, new Callback<Product>() {
            @Override
            public void success(Product fetchedProduct) {
                callback.success(fetchedProduct);
            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });
    }


    /**
     * Builds a cart holding only the first variant of the product. A product with no variants
     * throws IndexOutOfBoundsException before any request. The caller receives the Checkout
     * returned by the server.
     */
    public void getCheckOutURL(Product product,final Callback<Checkout> callback){
        Cart cart  = new Cart();
        cart.addVariant(product.getVariants().get(0));
        Checkout checkout = new Checkout(cart);
        buyClient.createCheckout(checkout, new Callback<Checkout>() {
            @Override
            public void success(Checkout checkout) {
                callback.success(checkout);
            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });

    }


    /**
     * Adds the first variant of each product in list order, so an empty list sends an empty cart.
     */
    public void getCheckOutURLs(ArrayList<Product> products,final Callback<Checkout> callback){
        Cart cart = new Cart();
        for (Product product: products){
            cart.addVariant(product.getVariants().get(0));
        }

        Checkout checkout = new Checkout(cart);
        buyClient.createCheckout(checkout, new Callback<Checkout>() {
            @Override
            public void success(Checkout checkout) {
                callback.success(checkout);
            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });

    }


    /**
     * Requests only page 1, so unlike the product methods, collections on later pages are never
     * returned.
     */
    public void getCollections(final Callback<List<Collection>> callback){
        buyClient.getCollections(1, new Callback<List<Collection>>() {
            @Override
            public void success(List<Collection> fetchedCollections) {

                callback.success(fetchedCollections);

            }

            @Override
            public void failure(BuyClientError error) {
                callback.failure(error);
            }
        });
    }


    /**
     * The context argument is ignored; the result equals parFromIndex(startHole, endHole).
     */
    public int parFromIndex(Context context, int startHole, int endHole) {
        int parTotal = 0;
        for (HoleObject hole : courseHoles) {
            if (hole.getHoleNumber() >= startHole && hole.getHoleNumber() <= endHole) {
                parTotal += (int) hole.getPar();
            }
        }
        return parTotal;
    }



    /**
     * Copies the assets, display metrics and configuration of an existing Resources. The
     * one-argument getters route through the two-argument ones, so every color lookup passes the
     * name switch below.
     */
    public class GoClubResources extends Resources {
        public GoClubResources(Resources resources) {
            super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
            return super.getDrawable(id, theme);
        }

        @Override
        public Drawable getDrawable(int id) throws NotFoundException {
            return getDrawable(id,null);
        }

        @Override
        public int getColor(int id) throws NotFoundException {
            return getColor(id, null);
        }

        @Override
        public int getColor(final int id, final Theme theme) throws NotFoundException {
            // Resolves the entry name, which throws NotFoundException for an unknown id. The color
            // named your_special_color always yields red; any other color uses the theme-aware
            // lookup on API 23 and above, and the one-argument lookup below that.
            String mColor = getResourceEntryName(id);
            switch (mColor) {
                case "your_special_color":
                    return Color.RED;
                default:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return super.getColor(id, theme);
                    }
                    return super.getColor(id);
            }
        }
    }


    public OutingRegistrationObject getOutingRegistrationObject() {
        return outingRegistrationObject;
    }

    /**
     * Accepts null, which replaces the default empty registration object.
     */
    public void setOutingRegistrationObject(OutingRegistrationObject outingRegistrationObject) {
        this.outingRegistrationObject = outingRegistrationObject;
    }

    /**
     * Null until setScoreCardObject is called.
     */
    public ScoreCardObject getScoreCardObject() {
        return scoreCardObject;
    }

    public void setScoreCardObject(ScoreCardObject scoreCardObject) {
        this.scoreCardObject = scoreCardObject;
    }


    public AuctionBidObject getAuctionBidObject() {
        return auctionBidObject;
    }

    public void setAuctionBidObject(AuctionBidObject auctionBidObject) {
        this.auctionBidObject = auctionBidObject;
    }
}
