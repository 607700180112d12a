package com.dranevan.android.mehndidressdesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dranevan.android.mehndidressdesigns.data.AllUrl;
import com.dranevan.android.mehndidressdesigns.data.Constant;
import com.dranevan.android.mehndidressdesigns.data.UrlKey;
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum;
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum;
import com.dranevan.android.mehndidressdesigns.model.ToImageView;
import com.google.gson.Gson;

import java.io.File;

/**
 * The storage, store, feedback and options actions of MainActivity.
 */
public class AppUtil {

    /**
     * The open options dialog; its buttons call MainActivity's menu methods, which dismiss it.
     */
    public static Dialog optionsDialog;

    /**
     * Makes the folders the program writes in its files dir.
     */
    public static void prepareStorage() {
        // The names are lowercased to match the directories the viewer reads and writes, such as
        // Constant.SAVED.lowercase(). mkdirs leaves folders that already exist as they are, so
        // calling this again changes nothing.
        for (String directory : new String[]{Constant.SAVED, Constant.FAVOURITE, Constant.CAMERA}) {
            new File(MainActivity.appContext.getFilesDir(), directory.toLowerCase()).mkdirs();
        }
    }

    /**
     * The online pages open in the design viewer, on the online archive of the given total.
     */
    public static void openSlideFragment(Context context, String page, String category, String source,
                                         String totalImages, String perPage, boolean online) {
        // The viewer starts on page 0 and has totalImages pages. For example, "230" gives pages 0
        // to 229, shown as archive images 1.jpg to 230.jpg. parseInt throws NumberFormatException
        // if the stored count is not a whole number.
        ToImageView toImageView = new ToImageView(AllUrl.ARCHIVE_IMAGE_URL, ImageSourceTypeEnum.ONLINE,
                ImageCategoryTypeEnum.ONLINE_DESIGN, 0, Integer.parseInt(totalImages));
        context.startActivity(new Intent(context, ImageViewActivity.class)
                .putExtra(UrlKey.ARG, new Gson().toJson(toImageView)));
    }

    public static void showOptionsMenu(Activity activity, Context context, String title) {
        // Each call replaces the stored reference. The menu methods dismiss the dialog through
        // this reference.
        optionsDialog = new AlertDialog.Builder(context).setTitle(title).setView(R.layout.dialog_options).show();
    }

    /**
     * "rateApp" opens this app's store page, "developerPage" the given developer's.
     */
    public static void openStoreLink(Context context, String link, String developer, String appPackage) {
        // Any value other than "developerPage" opens the page of the running app's own package.
        String url = link.equals("developerPage")
                ? "https://play.google.com/store/apps/developer?id=" + developer
                : "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The store app or a browser handles the URL. startActivity throws
        // ActivityNotFoundException if no app can view it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * An e-mail to the developer: "report" for a problem, "appidea" for an idea.
     */
    public static void sendFeedback(Activity activity, Context context, String type) {
        String subject = context.getString(R.string.app_name)
                + (type.equals("report") ? " - Report a Problem" : " - App Idea");
        // ACTION_SENDTO with a "mailto:" URI offers only e-mail apps. Any type other than "report"
        // gets the app idea subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, "Send Feedback"));
    }
}
