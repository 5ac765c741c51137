/*
 * Decodes the picture behind the "imageUri" extra into the crop view and waits for a tap. On the
 * tick, it takes the cropped bitmap and writes it as a JPEG at quality 90 into the app's files
 * directory. It then returns that file's URI and finishes. The close icon, or a tick that yields
 * no crop, finishes with RESULT_CANCELED. If writing fails, a toast appears and the activity stays
 * open.
 */
package com.obvotec.photokeyboard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obvotec.photokeyboard.databinding.ActivityCropBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture named by the "imageUri" extra in the crop view. The tick saves the part that
 * the view shows to a file of the app and returns its URI in the "imageUri" extra; the close icon
 * cancels.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "CropActivity";
    private ActivityCropBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        binding.imgTick.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        // The stream is closed by try-with-resources. An IOException is only logged, which leaves
        // the crop view without a picture.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageUri")))) {
            binding.cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon, and a tick whose crop comes back null, both give null here and so take
        // the cancel branch.
        Bitmap cropped = v.getId() == R.id.img_tick ? binding.cropView.getCroppedImage() : null;
        if (cropped != null) {
            // The name carries the current time in milliseconds, so saves made at different
            // moments write different files rather than overwriting one.
            File file = new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.d(TAG, "onClick: " + e.getMessage());
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                // Returning here skips setResult and finish, so the user can tap the tick again or
                // close the activity.
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("imageUri", Uri.fromFile(file).toString()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
