/*
 * Runs the main screen. onCreate injects through the Hilt component, inflates the layout, copies
 * this activity, its fragment manager and key views into static fields, then shows a first-run
 * dialog, starts ads and places a HomeFragment. The public handlers taking a View, the drawer
 * listener and the back key all read those static fields. The "selectedTab" and "firstAppOpening"
 * preferences are the state these methods share through PrefsUtil. Storage setup is tried at start
 * and again when permission request 1 or 2 is granted.
 */
package com.dranevan.android.mehndidressdesigns;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dranevan.android.mehndidressdesigns.utils.MethodsKt;
import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hosts the drawer, toolbar and the single fragment container. The static fields are overwritten
 * on every onCreate, so they always point at the most recently created instance. It is a Hilt entry
 * point of the committed component: it holds what Hilt's generated base class would.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, GeneratedComponentManagerHolder {

    /**
     * Nothing here clears these fields, so they keep their values after the activity is destroyed
     * until the next onCreate overwrites them.
     */
    public static Activity mainActivity;
    public static Context appContext;
    public static FragmentManager fragmentManager;
    public static DrawerLayout drawerLayout;
    public static LinearLayout toolbarLayout;
    public static ProgressBar menuLoader;

    /**
     * Created together with the activity; generatedComponent() delegates to it, and onCreate casts
     * that result to the generated injector.
     */
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    @Override
    public ActivityComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(this);
        // Injection on the line above runs before super.onCreate, so injected members are set
        // before the superclass restores any fragments.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initContext must come before showWelcomeDialog and showHomeFragment, which read
        // appContext and fragmentManager from the static fields.
        initContext();
        initViews();
        showWelcomeDialog();
        initAds();
        showHomeFragment(savedInstanceState);
    }

    private void initContext() {
        mainActivity = MainActivity.this;
        appContext = MainActivity.this;
        fragmentManager = getSupportFragmentManager();
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        menuLoader = findViewById(R.id.menuloader);
        toolbarLayout = findViewById(R.id.toolbarLayoutToHide);
    }

    private void showWelcomeDialog() {
        // The flag is set to "false" before the dialog is built, so the welcome shows only while
        // the stored value equals "true". The dialog cannot be cancelled, so it closes only
        // through its button, whose listener does nothing beyond the default dismiss.
        if (PrefsUtil.isPreferenceEqual(appContext, "firstAppOpening", "true")) {
            PrefsUtil.saveString(appContext, "firstAppOpening", "false");
            AlertDialog.Builder configBuilder = new AlertDialog.Builder(appContext);
            configBuilder.setCancelable(false);
            configBuilder.setTitle("Welcome !");
            configBuilder.setMessage("Thank you for choosing this app.\n\n");
            configBuilder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {}
            });
            configBuilder.show();
        }
        try {
            // From API 23 storage access is a runtime permission, so prepareStorage runs only if
            // it is already granted. Below 23 it runs unconditionally. Any failure is swallowed so
            // onCreate continues.
            if (Build.VERSION.SDK_INT >= 23) {
                if (PrefsUtil.hasStoragePermission(appContext)) AppUtil.prepareStorage();
            } else {
                AppUtil.prepareStorage();
            }
        } catch (Error | Exception ignored) {}
    }

    private void initAds() {
        try {
            // Any failure here, including a missing adView, is swallowed, so the screen still
            // loads without ads.
            MobileAds.initialize(this, getString(R.string.app_id));
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Error | Exception ignored) {}
    }

    private void showHomeFragment(Bundle savedInstanceState) {
        // Only on a fresh start. After recreation the FragmentManager restores the previous
        // fragment, and a replace here would discard it.
        if (savedInstanceState == null) {
            try {
                PrefsUtil.saveInt(appContext, "selectedTab", 0);
                fragmentManager.beginTransaction().replace(R.id.frame_container, new HomeFragment()).commit();
            } catch (Error | Exception ignored) {}
        }
    }

    public void openSlideFragOnline(View v) {
        if (PrefsUtil.isNetworkAvailable(appContext)) {
            // Uses the stored "totalOnlineImage" value, or "230" when that preference is unset,
            // together with fixed arguments.
            AppUtil.openSlideFragment(appContext, "page-online", "",
                    "http", PrefsUtil.getStringPreference(appContext, "totalOnlineImage", "230"), "40", true);
        } else {
            PrefsUtil.showNoInternetMessage(appContext);
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder configBuilder = new AlertDialog.Builder(appContext);
        // Because the dialog is cancelable, back or an outside tap closes it like Cancel. Only
        // Exit finishes the activity.
        configBuilder.setCancelable(true);
        configBuilder.setMessage("Do you want to exit app ?");
        configBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        configBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        configBuilder.show();
    }

    public void menuDrawer(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void menuOptions(View v) {
        AppUtil.showOptionsMenu(mainActivity, appContext, "");
    }

    public void menuShare(View v) {
        MethodsKt.shareApp(appContext);
        // Each options-menu handler acts first and then dismisses the options dialog. The null
        // check covers the case where no dialog has been created yet.
        if (AppUtil.optionsDialog != null) AppUtil.optionsDialog.dismiss();
    }

    public void menuFav(View v) {
        // Only records tab 1. This method does not switch fragments itself.
        PrefsUtil.saveInt(appContext, "selectedTab", 1);
        if (AppUtil.optionsDialog != null) AppUtil.optionsDialog.dismiss();
    }

    public void menuRate(View v) {
        AppUtil.openStoreLink(appContext, "rateApp", "", "");
        if (AppUtil.optionsDialog != null) AppUtil.optionsDialog.dismiss();
    }

    public void menuMore(View v) {
        // Passes null because openSlideFragOnline never reads its View.
        openSlideFragOnline(null);
        if (AppUtil.optionsDialog != null) AppUtil.optionsDialog.dismiss();
    }

    public void menuExit(View v) {
        showExitDialog();
        if (AppUtil.optionsDialog != null) AppUtil.optionsDialog.dismiss();
    }

    public static void setToolbarVisibility(int visible) {
        // The sense is inverted: 1 hides the toolbar with GONE, freeing its space, and any other
        // value shows it. toolbarLayout is null until initViews has run.
        if (visible == 1)
            toolbarLayout.setVisibility(View.GONE);
        else
            toolbarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back order: an open drawer is closed first. Otherwise, with back-stack entries, an exact
        // HomeFragment class match asks to exit and anything else is popped. With an empty back
        // stack it asks to exit. super.onBackPressed is never called, so back never finishes
        // directly. Exceptions, such as from an empty container, are swallowed and back does
        // nothing.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Fragment currentFragment = null;
        try {
            if(drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if(fragmentManager.getBackStackEntryCount() > 0) {
                    currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                    if(currentFragment.getClass().getName().equals(HomeFragment.class.getName())) {
                        showExitDialog();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } else {
                    showExitDialog();
                }
            }
        } catch (Error | Exception ignored) {}
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Replaces the container with a new HomeFragment without adding a back-stack entry, and
        // resets the stored tab to 0.
        if (id == R.id.nav_home) {
            PrefsUtil.saveInt(appContext, "selectedTab", 0);
            fragmentManager.beginTransaction().replace(R.id.frame_container, new HomeFragment()).commit();
        } else if (id == R.id.nav_exit) {
            finish();
        } else if (id == R.id.nav_rate) {
            AppUtil.openStoreLink(appContext, "rateApp", "", "");
        } else if(id == R.id.nav_share) {
            MethodsKt.shareApp(appContext);
        } else if(id == R.id.nav_tryapp) {
            AppUtil.openStoreLink(appContext, "developerPage", "exampledeveloper", "");
        } else if (id == R.id.nav_report) {
            AppUtil.sendFeedback(mainActivity, appContext, "report");
        } else if (id == R.id.nav_appidea) {
            AppUtil.sendFeedback(mainActivity, appContext, "appidea");
        }
        // Ids matching no branch still reach this line, so the drawer closes for every item.
        // Returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes other than 1 and 2 are ignored. An empty grantResults counts as denied,
        // which covers a cancelled request.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtil.prepareStorage();
                } else {
                    PrefsUtil.showToast(appContext, "Storage permission needed");
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtil.prepareStorage();
                    // The action that triggered request 2 is not retried here, so the user is
                    // asked to tap again now that storage is ready.
                    PrefsUtil.showToast(appContext, "Please Click the button again");
                } else {
                    PrefsUtil.showMessage(appContext, "Storage permission needed to save file");
                }
            }
        }
    }
}
