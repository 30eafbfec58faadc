/*
 * Hosts a screen that shows nine lock-screen pictures in a three-column grid and walks the user
 * from choosing one to a running lock screen. onCreate clears six saved-photo flags and either
 * opens the tutorial, when the intro flag is unset, or starts the overlay and runtime permission
 * checks. It then builds the grid and billing in init, copies remote config values into
 * LockDataManager, and starts ScreenService. A grid tap stores its position in index, which
 * startGallary and onActivityResult read later to crop a picked image and save it into the
 * matching photo slot. onActivityResult then chains LockSettingActivity, PinCodeIntroActivity and
 * the lock screen through its request codes, while the static BillingProcessor gates ad removal
 * and the last slot's photo change behind purchases.
 */
package com.prinetec.stickerlock.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.CharacterFailData;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.databinding.ActivityGallaryBinding;
import com.prinetec.stickerlock.gallery.GalleryAdapter;
import com.prinetec.stickerlock.gallery.SpacesItemDecoration;
import com.prinetec.stickerlock.manager.AdmobManager;
import com.prinetec.stickerlock.other.CustomDialog;
import com.prinetec.stickerlock.other.ForceUpdateChecker;
import com.prinetec.stickerlock.other.ImageManager;
import com.prinetec.stickerlock.other.Utils;
import com.prinetec.stickerlock.system.ScreenService;
import com.prinetec.stickerlock.tutorial.TutorialActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Locale;

public class GalleryActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {
    private final int GALLARY_RESULT_CODE = 333;
    /**
     * Result from the system overlay-permission screen; onActivityResult answers it by moving on
     * to checkMPermission.
     */
    private final int REQ_CODE_OVERLAY_PERMISSION = 4343;
    private final int REQ_CODE_SETTING = 2222;
    /**
     * SET_PIN_CODE and REQUEST_GALLERY_FINISH form a chain: a successful LockSettingActivity
     * result opens PinCodeIntroActivity, and a successful result from that starts the lock screen
     * and closes this activity.
     */
    private final int SET_PIN_CODE = 777;
    private final int REQUEST_GALLERY_FINISH = 1001;
    private Button btnChangePhoto;
    private Button btnPhotoChange;
    private TextView tvLock;
    private Button btnAdblocking;

    private ActivityGallaryBinding binding;

    private GalleryAdapter adapter;
    private ImageView ivLock;
    /**
     * Built in init, one entry per grid cell in display order, so list position and photo slot
     * differ from position 4 on.
     */
    private ArrayList<CharacterData> characterData;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Sets both the JVM default locale and the base resources' configuration. Only resources
     * fetched after this call use the new language; views already inflated keep their text.
     */
    public void setCurrentLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * Unlike the String overload, this one leaves Locale.getDefault untouched and only updates the
     * base context's resource configuration.
     */
    public void setCurrentLanguage(Locale locale) {
        Configuration conf = new Configuration();
        // setLocale is used above API 16; older versions get the locale field written directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Fresco has to be initialized before the layout is inflated, in case it holds Fresco
        // image views.
        Fresco.initialize( this );
        binding =  DataBindingUtil.setContentView( this, R.layout.activity_gallary );
        // Each launch clears test mode and the saved-photo flags for slots 0, 1, 2, 3, 6 and 7, so
        // init shows the sample images for those cells. Slots 4, 5 and 8 keep their saved photos
        // across launches.
        LockDataManager.getInstance( getApplicationContext() ).putTestMode( false );
        LockDataManager.getInstance(this  ).putMyPhoto0(false);
        LockDataManager.getInstance(this  ).putMyPhoto1(false);
        LockDataManager.getInstance(this  ).putMyPhoto2(false);
        LockDataManager.getInstance(this  ).putMyPhoto3(false);
        LockDataManager.getInstance(this  ).putMyPhoto6(false);
        LockDataManager.getInstance(this  ).putMyPhoto7(false);

        AdmobManager.getInstance().init(getApplicationContext());
        LockDataManager.getInstance( getApplicationContext() ).setIsSetBackground( false );
        // With the intro flag unset, the tutorial opens and this activity finishes. The code below
        // still runs during this onCreate, so the grid, remote config and ScreenService are set up
        // either way.
        if( !LockDataManager.getInstance(this).getIntro() ) {
            startActivity( new Intent( this, TutorialActivity.class ) );
            finish();
        } else {
            checkOverlayPermission();
        }

        // init must run before anything reads bp, because init is where the BillingProcessor is
        // created.
        init();
        firebaseConfigLoad();
        ForceUpdateChecker.with( this ).onUpdateNeeded( this ).check();

        Intent intent = new Intent( this, ScreenService.class );
        startService( intent );
    }

    /**
     * Whatever value is passed, portrait is requested. An IllegalStateException from the framework
     * is caught and logged with tag "zz" so the call cannot crash the activity.
     */
    public void setRequestedOrientation( int requestCode ) {
        try {
            super.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        } catch( IllegalStateException e ) {
            e.printStackTrace();
            Log.d( "zz", "Orientation: " + e.toString() );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // API 16 and lower only get the window fullscreen flag. Newer versions get immersive,
        // hidden-navigation system UI flags, and these are applied again on every resume.
        if( android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN ) {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        } else {
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
        }
    }

    /**
     * Callback from ForceUpdateChecker; the URL it supplies goes on to the store redirect once the
     * update dialog is dismissed.
     */
    public void onUpdateNeeded( final String updateUrl ) {
        updateDialog( updateUrl );
    }

    private void redirectStore( String updateUrl ) {
        final Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( updateUrl ) );
        // NEW_TASK lets the store page open in its own task; the caller finishes this activity
        // right after starting it.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity( intent );
    }

    private void firebaseConfigLoad() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults from the XML resource apply until a fetch has been activated, so
        // remoteConfigLoad always has values to read.
        mFirebaseRemoteConfig.setDefaults( R.xml.remote_config_defaults );
        fetchRemoteConfigValue();

    }

    private void fetchRemoteConfigValue() {
        long cacheExpiration = 3600; // 1 hour in seconds
        // If in developer mode cacheExpiration is set to 0 so each fetch will retrieve values from the server.
        if( mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ) {
            cacheExpiration = 0;
        }

        // Binding the listener to this activity ties the callback to its lifecycle.
        // remoteConfigLoad runs whether the fetch succeeds or fails, so on failure it reads the
        // defaults or previously activated values.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener( this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete( @NonNull Task<Void> task ) {
                if( task.isSuccessful() ) {
                    showToastShort( "Fetch Succeeded" );
                    // Once the config is successfully fetched it must be activated before newly fetched values are returned.
                    mFirebaseRemoteConfig.activateFetched();
                } else {
                    showToastShort( "Fetch Failed" );
                }
                remoteConfigLoad();
            }
        });
    }

    /**
     * Copies three remote values into LockDataManager, skipping any that are null or empty. The
     * time and count must be numeric text or parseInt throws NumberFormatException, while
     * parseBoolean yields true only for "true", ignoring case.
     */
    private void remoteConfigLoad() {
        if( mFirebaseRemoteConfig.getString( "Ad_blocking_Time" ) != null && !mFirebaseRemoteConfig.getString( "Ad_blocking_Time" ).equals( "" ) ) {
            LockDataManager.getInstance( getApplicationContext() ).setAdBlockingTime( Integer.parseInt( mFirebaseRemoteConfig.getString( "Ad_blocking_Time" ) ) );
        }
        if( mFirebaseRemoteConfig.getString( "is_ad_count" ) != null && !mFirebaseRemoteConfig.getString( "is_ad_count" ).equals( "" ) ) {
            LockDataManager.getInstance( getApplicationContext() ).setIsAdCount( Boolean.parseBoolean( mFirebaseRemoteConfig.getString( "is_ad_count" ) ) );
        }
        if( mFirebaseRemoteConfig.getString( "ad_blocking_count" ) != null && !mFirebaseRemoteConfig.getString( "ad_blocking_count" ).equals( "" ) ) {
            LockDataManager.getInstance( getApplicationContext() ).setAdBlockingCount( Integer.parseInt( mFirebaseRemoteConfig.getString( "ad_blocking_count" ) ) );
        }
        // A stored current count of -99 is replaced with the configured count. For example, with
        // ad_blocking_count "5", the current count goes from -99 to 5; any other stored value is
        // left alone.
        if( LockDataManager.getInstance( getApplicationContext() ).getCurrentAdBlockingCount() == -99 ) {
            LockDataManager.getInstance( getApplicationContext() ).setCurrentAdBlockingCount( LockDataManager.getInstance( getApplicationContext() ).getAdBlockingCount() );
        }
    }

    /**
     * Builds the grid list in the order 0, 1, 2, 3, 6, 7, 4, 5, 8 by photo slot. Each slot with a
     * saved photo shows the real file path behind its stored URI; otherwise it shows a bundled
     * sample with a fail image and sound. onActivityResult relies on this same order to map grid
     * positions back to slots.
     */
    private void init() {
        characterData = new ArrayList<>();
        if( LockDataManager.getInstance(this  ).getMyPhoto0() ) {
            characterData.add( new CharacterData( 0, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData0() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto01, 22, new CharacterFailData( R.drawable.defaultfullphoto01, 22, R.raw.xylophone, "char1f" ), "char1", "Sample 1" ) );
        }
        if( LockDataManager.getInstance(this  ).getMyPhoto1() ) {
            characterData.add( new CharacterData( 1, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData1() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto02, 22, new CharacterFailData( R.drawable.defaultfullphoto02, 22, R.raw.xylophone, "char2f" ), "char2", "Sample 2" ) );
        }
        if( LockDataManager.getInstance(this  ).getMyPhoto2() ) {
            characterData.add( new CharacterData( 2, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData2() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto03, 22, new CharacterFailData( R.drawable.defaultfullphoto03, 22, R.raw.xylophone, "char3f" ), "char3", "Sample 3" ) );
        }
        if( LockDataManager.getInstance(this  ).getMyPhoto3() ) {
            characterData.add( new CharacterData( 3, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData3() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto04, 22, new CharacterFailData( R.drawable.defaultfullphoto04, 22, R.raw.xylophone, "char4f" ), "char4", "Sample 4" ) );
        }
        if( LockDataManager.getInstance( this ).getMyPhoto6() ) {
            characterData.add( new CharacterData( 6, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData6() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto07, 22, new CharacterFailData( R.drawable.defaultfullphoto07, 22, R.raw.xylophone, "char5f" ), "char5", getString(R.string.gallery_free_myitem) ) );
        }
        if( LockDataManager.getInstance( this ).getMyPhoto7() ) {
            characterData.add( new CharacterData( 7, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData7() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto08, 22, new CharacterFailData( R.drawable.defaultfullphoto08, 22, R.raw.xylophone, "char6f" ), "char6", getString(R.string.gallery_free_myitem) ) );
        }
        if( LockDataManager.getInstance( this ).getMyPhoto4() ) {
            characterData.add( new CharacterData( 4, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData4() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.defaultphoto05, 22, new CharacterFailData( R.drawable.defaultfullphoto05, 22, R.raw.xylophone, "char7f" ), "char7", getString(R.string.gallery_free_myitem) ) );
        }
        if( LockDataManager.getInstance( this ).getMyPhoto5() ) {
            characterData.add( new CharacterData( 5, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData5() ) ) ) );
        } else {
            // The last two sample cells have empty name keys, unlike the earlier samples.
            characterData.add( new CharacterData( R.drawable.defaultphoto06, 22, new CharacterFailData( R.drawable.myphoto01, 22, R.raw.xylophone, "" ), "", getString(R.string.gallery_free_myitem) ) );
        }
        if( LockDataManager.getInstance( this ).getMyPhoto8() ) {
            characterData.add( new CharacterData( 8, ImageManager.getInstance( this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( this ).getMyPhotoData8() ) ) ) );
        } else {
            characterData.add( new CharacterData( R.drawable.myphoto03, 22, new CharacterFailData( R.drawable.myphoto03, 22, R.raw.xylophone, "" ), "", getString(R.string.gallery_free_myitem) ) );
        }

        recyclerView = binding.recycler;
        // A 5 dp gap converted to pixels separates the cells of the three-column grid.
        recyclerView.addItemDecoration( new SpacesItemDecoration( ( int ) Utils.convertPX( this, 5, "dp" ) ) );
        layoutManager = new GridLayoutManager( this, 3 );
        recyclerView.setLayoutManager( layoutManager );
        adapter = new GalleryAdapter( this, characterData );
        adapter.setSelectCharacterListener( new GalleryAdapter.onSelectCharacterListener() {
            @Override
            public void onSelectCharacter( int position ) {
                // The position is saved in index so the crop result, which arrives later in
                // onActivityResult, knows which slot to fill.
                index = position;
                switch( index ) {

                    // Positions 0 to 5 fall through to case 6, so tapping any of the first seven
                    // cells opens LockSettingActivity directly. Position 8 has no case, so a tap
                    // there does nothing.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:

                    case 6:
                        startActivityForResult( new Intent( GalleryActivity.this, LockSettingActivity.class ), SET_PIN_CODE );
                        break;
                    case 7:
                        // Position 7 shows slot 5. With no saved photo there, it goes straight to
                        // the permission check and image picker. Otherwise the dimming flag
                        // decides between buying or confirming the photo-change item and reusing
                        // the saved photo.
                        if( !LockDataManager.getInstance(GalleryActivity.this  ).getMyPhoto5() ) {
                            checkPermission();
                        }
                        else{
                            if(adapter.getDimming()){
                                // Owned purchases are refreshed before isPurchased, so a purchase
                                // made elsewhere is seen. Without the item, the purchase flow
                                // starts, and a success reaches checkPermission through
                                // onProductPurchased.
                                bp.loadOwnedPurchasesFromGoogle();
                                if( bp.isPurchased( PRODUCT_ID02 ) ) {
                                    checkPermission();
                                } else {
                                    bp.purchase( GalleryActivity.this, PRODUCT_ID02 );
                                }
                            }
                            else{
                                // Reuses slot 5's saved photo as the current character, then
                                // continues into the lock-setting chain without picking a new
                                // image.
                                CharacterData chardata = new CharacterData( 5, ImageManager.getInstance( GalleryActivity.this ).getRealPathFromURI( Uri.parse( LockDataManager.getInstance( GalleryActivity.this ).getMyPhotoData5() ) ) );
                                LockDataManager.getInstance( GalleryActivity.this ).putCharacterData( chardata );
                                startActivityForResult( new Intent( GalleryActivity.this, LockSettingActivity.class ), SET_PIN_CODE );
                            }
                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter( adapter );
        btnAdblocking = ( Button ) findViewById( R.id.btnAdblocking );
        btnAdblocking.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                String networkStatus = getWhatKindOfNetwork( getApplicationContext() );
                // Only "NONE" blocks the purchase, so both Wi-Fi and mobile connections go on to
                // the billing check.
                if( networkStatus.equals( "NONE" ) ) {
                    Toast.makeText( GalleryActivity.this, "인터넷 연결이 되지 않았습니다.", Toast.LENGTH_SHORT ).show();
                } else {
                    bp.loadOwnedPurchasesFromGoogle();
                    if( bp.isPurchased( PRODUCT_ID01 ) ) {
                        // An ad-removal purchase already owned is recorded locally instead of
                        // being bought again.
                        LockDataManager.getInstance( getApplicationContext() ).putAdBlocking( true );
                        Toast.makeText( GalleryActivity.this, "광고 제거를 이미 구매하였습니다.", Toast.LENGTH_SHORT ).show();
                    } else {
                        bp.purchase( GalleryActivity.this, PRODUCT_ID01 );
                    }
                }
            }
        });
        ivLock = ( ImageView ) findViewById( R.id.ivCenter11 );
        ivLock.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Only works in test mode: it clears the remove-ads flag and the photo flags for
                // slots 0 to 6. Slots 7 and 8 keep theirs.
                if( LockDataManager.getInstance( GalleryActivity.this ).getTestMode() ) {
                    LockDataManager.getInstance( GalleryActivity.this ).putRemoveAds( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto0( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto1( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto2( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto3( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto4( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto5( false );
                    LockDataManager.getInstance( GalleryActivity.this ).putMyPhoto6( false );
                }
            }
        });
        tvLock = ( TextView ) findViewById( R.id.gallTextTitle );
        tvLock.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Every third tap on the title toggles test mode and resets the counter. For
                // example, taps one and two only count, and tap three flips test mode from off to
                // on; three more taps flip it back.
                test_counter += 1;
                if( test_counter == 3 && !LockDataManager.getInstance( GalleryActivity.this ).getTestMode() ) {
                    test_counter = 0;
                    LockDataManager.getInstance( GalleryActivity.this ).putTestMode( true );
                } else if( test_counter == 3 && LockDataManager.getInstance( GalleryActivity.this ).getTestMode() ) {
                    test_counter = 0;
                    LockDataManager.getInstance( GalleryActivity.this ).putTestMode( false );
                }
            }
        });

        btnChangePhoto = (Button)findViewById(R.id.btnChangePhoto);

        btnChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons toggle the adapter's dimming flag, which the position-7 tap reads
                // to decide whether a purchase is required.
                if(adapter.getDimming()){
                    adapter.setDimming(false);
                }
                else{
                    adapter.setDimming(true);
                }
            }
        });
        btnPhotoChange = (Button)findViewById(R.id.btnPhotoChange);

        btnPhotoChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getDimming()){
                    adapter.setDimming(false);
                }
                else{
                    adapter.setDimming(true);
                }
            }
        });

        // If the billing service is missing, the message is only logged. The processor is still
        // created below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        // bp is static and is created here, after the grid listener is attached; the listener
        // reads it only on a tap, so it exists by then.
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                 checkPermission();
            }
            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                showToast("onBillingError: " + Integer.toString(errorCode));
                // The user cancelling is not logged as an error.
                if( errorCode != Constants.BILLING_RESPONSE_RESULT_USER_CANCELED ) {
                    Log.d( "zz", "In-App Error: " + errorCode );
                }
            }
            @Override
            public void onBillingInitialized() {
                showToast("onBillingInitialized");
                readyToPurchase = true;
            }
            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
            }
        });
        // At startup, an ad-removal purchase already owned is copied into LockDataManager so other
        // parts of the app can read the flag without billing.
        bp.loadOwnedPurchasesFromGoogle();
        if( bp.isPurchased( PRODUCT_ID01 ) ) {
            LockDataManager.getInstance( getApplicationContext() ).putAdBlocking( true );
        }
    }

    public static void consumeItem( Context context ) {
        LockDataManager.getInstance( context ).getTestMode();
    }

    //인앱 결제 관련
    private void showToast( String msg ) {
        Log.d( "zz", msg );
    }
    /**
     * Storage read permission is requested through TedPermission. Only a grant opens the cropper;
     * on denial the library shows the denied message and this listener does nothing.
     */
    private void checkPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startGallary();
            }

            @Override
            public void onPermissionDenied( ArrayList< String > deniedPermissions ) {

            }
        };

        TedPermission.with( GalleryActivity.this )
                .setPermissionListener( permissionlistener )
                .setDeniedMessage( getString( R.string.main_permission_m_denied ) )
                .setPermissions( Manifest.permission.READ_EXTERNAL_STORAGE )
                .check();
    }

    /**
     * Finds the screen's aspect ratio with Euclid's algorithm. n1 starts as the longer side and
     * the loop leaves the greatest common divisor in n1. For 1080 x 1920 the remainders go 1080,
     * 840, 240, 120, 0, so n1 is 120 and the ratio is 9:16. A square screen stops at once with
     * ratio 1:1.
     */
    private void startGallary() {
        // Screen aspect ratio from the greatest common divisor of width and height
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( dm );
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int n1 = 0;
        int n2 = 0;
        if( screenWidth < screenHeight ) {
            n1 = screenHeight; n2 = screenWidth;
        } else {
            n1 = screenWidth; n2 = screenHeight;
        }

        while( true ) {
            int r = n2 % n1;
            if( r == 0 ) {
                break;
            }
            n2 = n1;
            n1 = r;
        }

        int ratio1 = screenWidth / n1;
        int ratio2 = screenHeight / n1;

        // Grid position 7, which is slot 5, is cropped to a fixed 252:406 shape. Every other cell
        // uses the screen ratio computed above.
        if (index == 7 )
        {
            CropImage.activity()
                    .setGuidelines( CropImageView.Guidelines.ON )
                    .setCropShape( CropImageView.CropShape.RECTANGLE )
                    .setFixAspectRatio( true )
                    .setAspectRatio( 252, 406 )
                    .setCropMenuCropButtonIcon( R.drawable.ic_ok )
                    .start( this );
        } else {
            CropImage.activity()
                    .setGuidelines( CropImageView.Guidelines.ON )
                    .setCropShape( CropImageView.CropShape.RECTANGLE )
                    .setCropMenuCropButtonIcon( R.drawable.ic_ok )
                    .setAspectRatio( ratio1, ratio2 )
                    .start( this );
        }
    }
    @Override
    public void onDestroy() {
        // bp stays null only if init has not run yet. Releasing it here unbinds the billing
        // service before the activity goes away.
        if( bp != null ) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // The billing processor sees every result first. Only results it does not handle go to the
        // superclass, but the code below still runs for all of them.
        if( !bp.handleActivityResult(requestCode, resultCode, data) ) {
            super.onActivityResult( requestCode, resultCode, data );
        }

        // The crop result is read before checking the request code, so result may be null for
        // results that do not come from the cropper.
        CropImage.ActivityResult result = CropImage.getActivityResult( data );
        if( resultCode == RESULT_OK ) {
            switch( requestCode ) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Uri originalUri = result.getUri();
                    // The cropped image is saved as JPEG under a name based on index, and the
                    // returned URI is resolved to a file path that is both stored and used as the
                    // current character.
                    Uri saveUri = Utils.saveUritoJpeg( this, originalUri, index );
                    CharacterData chardata = null;

                    // Maps grid positions to photo slots as init orders them: positions 0 to 3
                    // keep their numbers, 4 and 5 become slots 6 and 7, and 6 and 7 become slots 4
                    // and 5. Any other index leaves chardata null.
                    switch( index ) {
                        case 0:
                            chardata = new CharacterData( 0, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData0( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 1:
                            chardata = new CharacterData( 1, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData1( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;

                        case 2:
                            chardata = new CharacterData( 2, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData2( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 3:
                            chardata = new CharacterData( 3, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData3( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 4:
                            chardata = new CharacterData( 6, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData6( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 5:
                            chardata = new CharacterData( 7, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData7( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 6:
                            chardata = new CharacterData( 4, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData4( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;
                        case 7:
                            chardata = new CharacterData( 5, ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            LockDataManager.getInstance( this ).putMyPhotoData5( ImageManager.getInstance( this ).getRealPathFromURI( saveUri ) );
                            break;

                    }
                    LockDataManager.getInstance( this ).putCharacterData( chardata );
                    startActivityForResult( new Intent( this, LockSettingActivity.class ), SET_PIN_CODE );
                    break;
                // A confirmed lock setting continues to the PIN intro.
                case SET_PIN_CODE:
                    startActivityForResult(new Intent(GalleryActivity.this, PinCodeIntroActivity.class ), REQUEST_GALLERY_FINISH );
                    break;
                // Last step of the chain: the lock screen starts and this activity finishes, so
                // returning from the lock screen does not land here.
                case REQUEST_GALLERY_FINISH :
                    Utils.startLockScreen( getApplicationContext() );
                    finish();
                    break;
            } // requestcode 에 따라

        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

            // Shown for a cropper error result; result carries the exception from the crop.
            Toast.makeText( this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG ).show();
        } else {
            switch( requestCode ) {
                case REQ_CODE_SETTING:
                    if( resultCode == RESULT_OK ) {
                        Utils.startLockScreen( getApplicationContext() );
                        finish();
                    }
                    break;
                // The overlay settings screen is handled in this non-OK branch, and it moves on to
                // checkMPermission whether or not the overlay permission was granted.
                case REQ_CODE_OVERLAY_PERMISSION:
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                        if( Settings.canDrawOverlays( getApplicationContext() ) ) {
                        }
                    }
                    checkMPermission();
                    break;
            }// switch
        }
    }

    /**
     * On API 23 and later without overlay permission, a dialog offers the settings screen. The
     * negative button only closes it, so checkMPermission is not reached on that path. With the
     * permission already held, or on older versions, it goes straight to checkMPermission.
     */
    private void checkOverlayPermission() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays( getApplicationContext() ) ) {
            AlertDialog.Builder alert = new AlertDialog.Builder( this );
            alert.setTitle( R.string.main_permission_overlay_title );
            alert.setMessage( R.string.main_permission_overlay_message );
            alert.setPositiveButton( R.string.main_permission_ops_positive, new DialogInterface.OnClickListener() {
                public void onClick( DialogInterface dialog, int whichButton ) {
                    requestOverlayPermission();
                }
            });

            alert.setNegativeButton( R.string.main_permission_ops_negative, new DialogInterface.OnClickListener() {
                // 취소버튼 클릭 시 실행
                public void onClick( DialogInterface dialog, int whichButton ) {
                }
            });

            alert.show();
        } else {
            checkMPermission();
        }
    }
    private void checkOpsPermission() {
    }

    @TargetApi( Build.VERSION_CODES.M )
    private void requestOverlayPermission() {
        // The package URI opens the overlay setting for this app; the result comes back under
        // REQ_CODE_OVERLAY_PERMISSION.
        Intent overlayPermissionIntent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse( "package:" + getPackageName() ) );
        startActivityForResult( overlayPermissionIntent, REQ_CODE_OVERLAY_PERMISSION );
    }

    /**
     * Below API 23 nothing happens here. With both accounts and phone-state permissions granted it
     * returns early. If either was denied before, it explains with a dialog first; otherwise it
     * requests both at once.
     */
    private void checkMPermission() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if( ContextCompat.checkSelfPermission( this, Manifest.permission.GET_ACCOUNTS ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission( this, Manifest.permission.READ_PHONE_STATE ) == PackageManager.PERMISSION_GRANTED ) {
                checkOpsPermission();
                return;
            }
            if( ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.GET_ACCOUNTS ) ||
                    ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.READ_PHONE_STATE ) ) {
                AlertDialog.Builder alert = new AlertDialog.Builder( this );
                alert.setTitle( R.string.main_permission_m_title );
                alert.setMessage( R.string.main_permission_m_message );
                // 선택 버튼을 추가하는데 실행 버튼과 콜백 함수를 설정한다.
                alert.setPositiveButton( R.string.main_permission_m_positive, new DialogInterface.OnClickListener() {
                    // 확인버튼 클릭시
                    public void onClick( DialogInterface dialog, int whichButton ) {
                        requestMPermission();
                    }
                });

                alert.setNegativeButton( R.string.main_permission_ops_negative, new DialogInterface.OnClickListener() {
                    // 취소버튼 클릭 시 실행
                    public void onClick( DialogInterface dialog, int whichButton ) {
                        Toast.makeText( GalleryActivity.this, R.string.main_permission_m_denied, Toast.LENGTH_LONG ).show();
                    }
                });

                alert.show();
            } else {
                requestMPermission();
            }
        }// if M && ...
    }

    /**
     * Both grant and denial lead to the same next step, so the flow continues whatever the user
     * chooses. The request runs through the application context rather than this activity.
     */
    private void requestMPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkOpsPermission();
            }

            @Override
            public void onPermissionDenied( ArrayList< String > deniedPermissions ) {
                checkOpsPermission();
            }
        };

        TedPermission.with( getApplicationContext() )
                .setPermissionListener( permissionlistener )
                .setDeniedMessage( getString( R.string.main_permission_m_denied ) )
                .setPermissions( Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE )
                .check();
    }
    /**
     * Any dismissal of the update dialog opens the store URL and finishes this activity, so the
     * screen cannot be used until the app is updated.
     */
    public void updateDialog( final String updateUrl ) {
        CustomDialog customDialog = new CustomDialog( GalleryActivity.this );
        customDialog.show();
        customDialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss( DialogInterface dialog ) {
                redirectStore( updateUrl );
                finish();
            }
        });
    }

    /**
     * Returns "NONE" when there is no active network or its type is neither Wi-Fi nor mobile,
     * "WIFE" for Wi-Fi, and "MOBILE" for mobile data. Callers must compare against these exact
     * strings.
     */
    public static String getWhatKindOfNetwork( Context context ) {
        ConnectivityManager mConnectivity = ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo mNetworkInfo = mConnectivity.getActiveNetworkInfo();
        if( mNetworkInfo == null ) {
            return "NONE";
        } else {
            if( mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
                return "WIFE";
            } else if( mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ) {
                return "MOBILE";
            }
        }
        return "NONE";
    }

    /**
     * Counts title taps toward the three-tap test-mode toggle, and goes back to zero each time it
     * reaches three.
     */
    private int test_counter = 0;
    private boolean readyToPurchase = false;
    /**
     * Static, so it is shared by every instance of this activity. Each init replaces it and each
     * onDestroy releases it.
     */
    private static BillingProcessor bp;
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    private static final String PRODUCT_ID01 = "com.prinetec.stickerlock.iab.item.adblocing";
    private static final String PRODUCT_ID02 = "com.prinetec.stickerlock.iab.item.photochange";

    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    /**
     * Grid position of the last tapped cell. It links the tap listener, startGallary and the crop
     * branch of onActivityResult, and starts at 0 before any tap.
     */
    private int index = 0;

    private void showToastShort( String msg ) {
    }
}
