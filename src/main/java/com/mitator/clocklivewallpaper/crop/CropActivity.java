/*
 * Lets the user crop an image, whose URI arrives in the launching intent, at a fixed aspect ratio
 * before storing it as an app background. When the "oval" extra is true (the default) the crop
 * frame is square, otherwise it matches the screen width against the full physical screen height.
 * The action bar offers crop, a 90-degree rotate and home. Cropping compresses the result to JPEG,
 * Base64-encodes it and writes it to the app's private shared preferences under a key pair chosen
 * by the oval flag, then closes the activity.
 */
package com.mitator.clocklivewallpaper.crop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mitator.clocklivewallpaper.R;

import java.io.ByteArrayOutputStream;

public class CropActivity extends AppCompatActivity {

    public CropImageView cropView;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Replaced in onCreate by the intent extra; it picks both the crop ratio and which preference
     * keys receive the image.
     */
    public Boolean oval = true;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instance of preferences
        prefsEditor = getApplicationContext().getSharedPreferences(getString(R.string.app_pref), Context.MODE_PRIVATE).edit();

        setContentView(R.layout.activity_crop);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, and "imageUri" is expected to hold the image URI
        // as a string.
        oval = extras.getBoolean("oval", true);
        Uri imagefile = Uri.parse(extras.getString("imageUri"));

        cropView = findViewById(R.id.cropImageView);

        // obtain user screen dimension in order to crop selected image
        DisplayMetrics screenMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int screenHeight = screenMetrics.heightPixels;
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int extraHeight = 0;
        DisplayMetrics realMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);

        // Real metrics include system bars that the plain metrics leave out. For example, real
        // height 2400 and reported height 2280 give extraHeight 120.
        if (realMetrics.heightPixels > metrics.heightPixels) {
            extraHeight = realMetrics.heightPixels - metrics.heightPixels;
        }

        // Continuing the example, a reported height of 2280 becomes 2400, matching the whole
        // physical screen.
        int fullScreenHeight = screenHeight + extraHeight;

        int screenWidth = screenMetrics.widthPixels;

        cropView.setImageUri(imagefile);
        cropView.setFixedAspectRatio(true);

        // if it is a circular cropper set ratio to horizontal ratio
        if (oval) {
            // The ratio is width by width, so the frame is square. The ratio is set on both the
            // view and its overlay so that the two agree.
            cropView.aspectRatioX = screenWidth;
            cropView.cropOverlayView.setAspectRatioX(screenWidth);
            cropView.aspectRatioY = screenWidth;
            cropView.cropOverlayView.setAspectRatioY(screenWidth);
        } else {
            // For example, 1080 by 2400 gives a frame shaped like the full screen.
            cropView.aspectRatioX = screenWidth;
            cropView.cropOverlayView.setAspectRatioX(screenWidth);
            cropView.aspectRatioY = fullScreenHeight;
            cropView.cropOverlayView.setAspectRatioY(fullScreenHeight);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_crop_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {

            // on Home pressed
            case android.R.id.home: finish(); break;

            // on Crop action pressed perform and store the cropped image
            case R.id.actionCrop: {

                 // get cropped bitmap from cropView
                Bitmap result = cropView.getCroppedImage();
                // With no cropped bitmap, the activity closes without touching preferences.
                if (result == null) {
                    finish();
                } else {

                     // Save image bitmap into preferences in order to use in application
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    try {
                        // The JPEG is written at quality 90 into an in-memory buffer.
                        result.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                    } catch (Exception e) {
                        result.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        throw new RuntimeException(e);
                    }

                    byte[] imageBytes = byteArrayOutputStream.toByteArray();
                    // DEFAULT flags insert line breaks, so a reader must decode with compatible
                    // flags.
                    String encodedBitmap = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    // Check which type of background user selected and save in preferences for use
                    if (oval) {
                        // Oval crops go to "cfbg" with "cfcolor" set false; other crops go to
                        // "bgg" with "solidcolr" set false.
                        prefsEditor.putString("cfbg", encodedBitmap); prefsEditor.apply();
                        prefsEditor.putBoolean("cfcolor", false);
                    } else {
                        prefsEditor.putString("bgg", encodedBitmap); prefsEditor.apply();
                        prefsEditor.putBoolean("solidcolr",false);
                    }

                    // This apply also saves the boolean that was written after the first apply.
                    prefsEditor.apply();
                    // close activity
                    finish();
                }
            }
            break;

            // on Rotate action pressed, rotate image
            case R.id.actionRotate: {
                // Each press turns the image a further 90 degrees.
                cropView.rotateImage(90);
            }
            break;
        }

        return true;
    }
}
