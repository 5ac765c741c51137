/*
 * Lets the user restyle a keyboard preview: background photo, key text color, key background color
 * and opacity, row padding for portrait or landscape, and a jump to font selection. A single
 * Keyboard object, loaded from the app preferences in setView, is the shared state: the color,
 * opacity and photo handlers edit it, write it back to preferences and repaint the preview from
 * it. Photo changes pass through a chain of results. First comes a permission request, then a
 * gallery or camera chooser, then CropActivity, whose returned URI becomes the saved background.
 * The opacity seek bar and the key color picker both end in setKeyBG, which turns an opacity index
 * and a six-digit color into the tint of the border drawable that every key shares.
 */
package com.obvotec.photokeyboard.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.obvotec.photokeyboard.CropActivity;
import com.obvotec.photokeyboard.MainActivity;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.databinding.FragmentChangethemeBinding;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;
import com.obvotec.photokeyboard.utils.SaveConstant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Must be hosted by MainActivity, because setView and the font button cast getActivity() to it and
 * every click handler logs through its static mFirebaseAnalytics.
 */
public class ChangeImageFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before setView runs; every other method reaches the preview keys
     * through it.
     */
    private FragmentChangethemeBinding binding;
    /**
     * Request codes that tell onActivityResult which step has returned: gallery pick, camera
     * capture, or the crop screen.
     */
    private int GALLERY = 1, CAMERA = 2, CropData = 102;
    /**
     * Checked in onRequestPermissionsResult; its value differs from the three activity request
     * codes above.
     */
    private static final int REQUEST_PERMISSION = 101;
    /**
     * File created by createImageFile for the camera to write into. onActivityResult reads it when
     * the capture returns, because the photo lands in this file rather than in the result data.
     */
    File image;
    String imageFilePath;
    /**
     * Working copy of the saved keyboard style. Handlers edit it in place, and the whole object is
     * written back to preferences after each change.
     */
    private Keyboard getKeyBoard;
    /**
     * Current opacity. It serves both as the seek bar progress and as the index into the opacity
     * string array in setKeyBG.
     */
    private int alphaColor;
    private static final String TAG = "ChangeImageFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setView, which reads and wires its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_changetheme, container, false);
        setHasOptionsMenu(true);
        setView();
        return binding.getRoot();
    }

    /**
     * Paints the saved style onto the preview, applies portrait padding and the stored font, then
     * attaches the click and seek bar listeners.
     */
    public void setView() {

        // The host's interstitial ad is shown only when it exists and has finished loading.
        // Otherwise the call just logs, and setup continues either way.
        if (((MainActivity) getActivity()).mInterstitialAd != null && ((MainActivity) getActivity()).mInterstitialAd.isLoaded()) {
            ((MainActivity) getActivity()).mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // Starts from a new Keyboard, so getKeyBoard is not null when nothing has been saved yet;
        // in that case the preview keeps its layout defaults.
        getKeyBoard = new Keyboard();
        if (BaseApp.getInstance().getPreferences().getKeyboardData() != null) {
            getKeyBoard = BaseApp.getInstance().getPreferences().getKeyboardData();
            Log.d(TAG, "setViewSP: " + getKeyBoard.getKeyTextColor() + " / " + getKeyBoard.getTextBackgroundAlpha() + " / " + getKeyBoard.getKeyBackGround());
            // Drawables loaded from the same resource share their constant state. The 1 px stroke
            // set here therefore carries over to the border drawables that setKeyBG later assigns
            // to the keys.
            GradientDrawable bgColorShape = (GradientDrawable) getResources().getDrawable(R.drawable.border);
            Log.d(TAG, "setBGTheme:Bcolor F: " + getKeyBoard.getBGBorderColor());
            bgColorShape.setStroke(1, getKeyBoard.getBGBorderColor());

            // Kept in the field so the seek bar can be set to it further down.
            alphaColor = getKeyBoard.getTextBackgroundAlpha();
            setKeyTextColor(getKeyBoard.getKeyTextColor());
            setKeyBG(getKeyBoard.getTextBackgroundAlpha(), getKeyBoard.getKeyBackGround());
            // The flag "drawable" means the background is stored as a drawable resource id. Any
            // other flag, such as the "uri" set after cropping, means it is stored as a URI
            // string.
            if (getKeyBoard.getFlag().equalsIgnoreCase("drawable")) {
                binding.iv.setImageDrawable(getActivity().getResources().getDrawable(getKeyBoard.getKeyBackgroundImageDrawable()));
            } else {
                binding.iv.setImageURI(Uri.parse(getKeyBoard.getKeyBackgroundImage()));
            }
        }

        // Portrait padding is the starting mode. This call also reads the stored font, so it must
        // run after getKeyBoard has been assigned.
        setKeyboardMode(5, 25, 5, 25);
        binding.constarintlayoutImage.setOnClickListener(this);
        binding.btnLandscape.setOnClickListener(this);
        binding.btnPortrait.setOnClickListener(this);
        binding.tvFontcolor.setOnClickListener(this);
        binding.tvColor.setOnClickListener(this);
        binding.tvFont.setOnClickListener(this);

        // The progress is set before the listener is attached, so the initial value does not
        // trigger setKeyBG and a second save.
        binding.seekBar.setProgress(alphaColor);
        binding.tvCapacity.setText(alphaColor + "%");


        // Each move repaints the keys with the stored six-digit color at the new opacity. For
        // example, progress 30 with a stored "112233" calls setKeyBG(30, "112233"), which saves
        // both values.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCapacity.setText(progress + "%");
                alphaColor = progress;
                String hexColor = getKeyBoard.getKeyBackGround();
                Log.d(TAG, "onProgressChanged: " + alphaColor);
                setKeyBG(alphaColor, hexColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Changing the photo needs both camera and storage permission. If either is missing, both
        // are requested, and the chooser then opens from onRequestPermissionsResult instead of
        // here.
        if (v.getId() == R.id.constarintlayout_image) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_changephoto", null);
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.d("TTT", "granted Permission...");
                showPictureDialog();
            } else {
                Log.d("TTT", "Permission...");
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        } else if (v.getId() == R.id.btn_portrait) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_portrait", null);
            // Marks the active mode by swapping the two buttons' backgrounds and text colors; the
            // landscape branch mirrors these steps.
            binding.btnPortrait.setBackground(getActivity().getResources().getDrawable((R.drawable.apply_theme_btn)));
            binding.btnLandscape.setBackground(getActivity().getResources().getDrawable((R.drawable.change_photo_btn)));
            binding.btnPortrait.setTextColor(getActivity().getResources().getColor(R.color.browser_actions_text_color));
            binding.btnLandscape.setTextColor(getActivity().getResources().getColor(R.color.white));
            // Padding is in pixels: portrait uses 25 top and bottom, landscape 20. The mode only
            // changes the preview and is not stored in getKeyBoard.
            setKeyboardMode(5, 25, 5, 25);
        } else if (v.getId() == R.id.btn_landscape) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_landscape", null);
            binding.btnPortrait.setBackground(getActivity().getResources().getDrawable((R.drawable.change_photo_btn)));
            binding.btnLandscape.setBackground(getActivity().getResources().getDrawable((R.drawable.apply_theme_btn)));
            binding.btnPortrait.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.btnLandscape.setTextColor(getActivity().getResources().getColor(R.color.browser_actions_text_color));
            setKeyboardMode(5, 20, 5, 20);
        } else if (v.getId() == R.id.tv_fontcolor) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_fontcolor", null);
            // The text color picker starts at white (-1 is 0xFFFFFFFF) and shows an alpha slider,
            // so the chosen text color may be translucent.
            ColorPickerDialogBuilder
                    .with(getActivity())
                    .showLightnessSlider(false)
                    .showAlphaSlider(true)
                    .setTitle("Choose color")
                    .initialColor(-1)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            Log.d(TAG, "onColorSelected: " + Integer.toHexString(selectedColor));
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            Log.d(TAG, "onClick: " + selectedColor);
                            // The color is stored in getKeyBoard and saved before repainting,
                            // because setKeyTextColor only paints the preview and saves nothing.
                            getKeyBoard.setKeyTextColor(selectedColor);
                            BaseApp.getInstance().getPreferences().setKeyboardData(getKeyBoard);
                            Log.d(TAG, "onClickSP: " + BaseApp.getInstance().getPreferences().getKeyboardData().getKeyTextColor());
                            setKeyTextColor(selectedColor);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        } else if (v.getId() == R.id.tv_color) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_color", null);
            // The key background picker hides its alpha slider. Its opacity comes from the opacity
            // array in setKeyBG instead.
            ColorPickerDialogBuilder
                    .with(getActivity())
                    .showLightnessSlider(false)
                    .showAlphaSlider(false)
                    .setTitle("Choose color")
                    .initialColor(-1)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            Log.d(TAG, "onColorSelected: " + Integer.toHexString(selectedColor));
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            Log.d(TAG, "onClick: " + selectedColor);
                            // Resets opacity to 50. toHexString gives eight digits, such as
                            // "ff112233", and setKeyBG keeps the last six, "112233". Moving the
                            // seek bar to 50 inside setKeyBG fires its listener unless the bar was
                            // already at 50; the listener then repeats setKeyBG(50, "112233") with
                            // the color just stored.
                            setKeyBG(50, Integer.toHexString(selectedColor));

                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        } else if (v.getId() == R.id.tv_font) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_setfont", null);
            // Sets the shared SaveConstant.setBack value to "font" before MainActivity swaps in
            // the font screen.
            SaveConstant.setBack = "font";
            ((MainActivity) getActivity()).loadFontFragmnet();
        }
    }

    /**
     * Applies the given padding and the stored font to every TextView child of the four key rows;
     * children of other view types are skipped. The font name "helvetic_aneue.ttf", compared
     * ignoring case, loads from assets/fonts. Any other value is treated as a file path for
     * Typeface.createFromFile.
     */
    private void setKeyboardMode(int left, int top, int right, int bottom) {
        Log.d(TAG, "onClick: " + "count: " + binding.lvFirst.getChildCount());
        TextView textView = null;
        for (int i = 0; i < binding.lvFirst.getChildCount(); i++) {
            View view = binding.lvFirst.getChildAt(i);
            if ((view instanceof TextView)) {
                textView = (TextView) view;
                textView.setPadding(left, top, right, bottom);
                Log.d(TAG, "setKeyboardMode: " + getKeyBoard.getFont());
                Log.d(TAG, "setKeyboardMode: font: " + getKeyBoard.getFont());
                if (getKeyBoard.getFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    textView.setTypeface(Typeface.createFromFile(getKeyBoard.getFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
        Log.d(TAG, "onClick: " + "count: " + binding.lvSecond.getChildCount());
        // The second, third and fourth rows repeat the first row's steps with the same padding and
        // font rule.
        for (int i = 0; i < binding.lvSecond.getChildCount(); i++) {
            View view = binding.lvSecond.getChildAt(i);
            if ((view instanceof TextView)) {
                TextView keyView = (TextView) view;
                keyView.setPadding(left, top, right, bottom);
                Log.d(TAG, "onClick: " + keyView);
                if (getKeyBoard.getFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(getKeyBoard.getFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
        Log.d(TAG, "onClick: " + "count: " + binding.lvThird.getChildCount());
        for (int i = 0; i < binding.lvThird.getChildCount(); i++) {
            View view = binding.lvThird.getChildAt(i);
            if ((view instanceof TextView)) {
                TextView keyView = (TextView) view;
                keyView.setPadding(left, top, right, bottom);
                Log.d(TAG, "onClick: " + keyView);
                if (getKeyBoard.getFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(getKeyBoard.getFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
        Log.d(TAG, "onClick: " + "count: " + binding.lvFourth.getChildCount());
        for (int i = 0; i < binding.lvFourth.getChildCount(); i++) {
            View view = binding.lvFourth.getChildAt(i);
            if ((view instanceof TextView)) {
                TextView keyView = (TextView) view;
                keyView.setPadding(left, top, right, bottom);
                Log.d(TAG, "onClick: " + keyView);
                if (getKeyBoard.getFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(getKeyBoard.getFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
    }

    /**
     * Precondition: hexColor has at least six characters. Only the last six, the RGB digits, are
     * kept, so "ff112233" and "112233" both become "112233". The opacity and color are saved into
     * getKeyBoard and preferences, then the shared border drawable is tinted and assigned to all
     * 34 preview keys.
     */
    private void setKeyBG(int alphavalue, String hexColor) {
        hexColor = hexColor.substring((hexColor).length() - 6);
        Log.d(TAG, "setKeyBG: " + alphavalue + " / " + hexColor);
        String[] arr = getResources().getStringArray(R.array.opacity);
        getKeyBoard.setTextBackgroundAlpha(alphavalue);
        getKeyBoard.setKeyBackGround(hexColor);
        BaseApp.getInstance().getPreferences().setKeyboardData(getKeyBoard);
        // Keeps the seek bar in step with the value. When called from the bar's own listener, the
        // progress is unchanged, so the listener does not fire again.
        binding.seekBar.setProgress(alphavalue);
        GradientDrawable bgColorShape = (GradientDrawable) getResources().getDrawable(R.drawable.border);
        // Stays "00" when alphavalue has no matching index in the opacity array, for example when
        // it is negative or past the array's end.
        String newAlpha = "00";
        // The loop ends up taking arr[alphavalue] when that index exists.
        for (int k = 0; k < arr.length; k++) {
            if (k == alphavalue) {
                Log.d(TAG, "setKeyBG: " + "array: " + k);
                newAlpha = arr[k].toString();
            }
        }
        // With a two-hex-digit prefix this forms #AARRGGBB. For example, the default "00" with
        // "112233" gives "#00112233", which is fully transparent. Color.parseColor throws on a
        // string it cannot read as a color.
        hexColor = "#" + newAlpha + hexColor;
        Log.d(TAG, "setKeyBG: " + "color: " + hexColor);
        // The tint goes into the resource's shared state, so it reaches every border drawable
        // loaded from it below.
        bgColorShape.setColor(Color.parseColor(hexColor));
        // Each key, including the image keys, gets a border drawable loaded from the same
        // resource, so all of them show the tint set above.
        binding.tvQ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvW.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvE.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvR.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvT.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvY.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvU.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvI.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvO.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvP.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvA.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvS.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvD.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvF.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvG.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvH.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvJ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvK.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvL.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvZ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvX.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvC.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvV.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvB.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvN.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvM.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvDot.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tv123.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgCaps.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgRemove.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSmily.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgLangua.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSpace.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSend.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
    }

    /**
     * Paints the 26 letter keys plus the 123 and dot keys. The image keys keep their own look, and
     * nothing is saved here.
     */
    private void setKeyTextColor(int getColor) {
        binding.tvQ.setTextColor(getColor);
        binding.tvW.setTextColor(getColor);
        binding.tvE.setTextColor(getColor);
        binding.tvR.setTextColor(getColor);
        binding.tvT.setTextColor(getColor);
        binding.tvY.setTextColor(getColor);
        binding.tvU.setTextColor(getColor);
        binding.tvI.setTextColor(getColor);
        binding.tvO.setTextColor(getColor);
        binding.tvP.setTextColor(getColor);
        binding.tvA.setTextColor(getColor);
        binding.tvS.setTextColor(getColor);
        binding.tvD.setTextColor(getColor);
        binding.tvF.setTextColor(getColor);
        binding.tvG.setTextColor(getColor);
        binding.tvH.setTextColor(getColor);
        binding.tvJ.setTextColor(getColor);
        binding.tvK.setTextColor(getColor);
        binding.tvL.setTextColor(getColor);
        binding.tvZ.setTextColor(getColor);
        binding.tvX.setTextColor(getColor);
        binding.tvC.setTextColor(getColor);
        binding.tvV.setTextColor(getColor);
        binding.tvB.setTextColor(getColor);
        binding.tvN.setTextColor(getColor);
        binding.tvM.setTextColor(getColor);
        binding.tv123.setTextColor(getColor);
        binding.tvDot.setTextColor(getColor);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the request array, so index 0 is camera and index 1 is
        // storage. An empty array means the request was interrupted.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TTT", "Permission... onRequestPermissionsResult");
                showPictureDialog();
            } else {
                Log.d("TTT", "denyyyy... onRequestPermissionsResult");
                // A denial only shows a toast. Tapping the photo area again asks for the
                // permissions once more.
                Toast.makeText(getActivity(), "Permissions Deny", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(getActivity());
        pictureDialog.setTitle("Select Image");
        String[] pictureDialogItems =
                {"Choose from gallery",
                        "Take Photo"};
        // The position of each item sets its which value: 0 opens the gallery and 1 opens the
        // camera.
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallary();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.create().show();
    }


    /**
     * The pick returns under GALLERY, with the chosen image's content URI in the result data.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Does nothing when no app handles image capture or the capture file cannot be created; the
     * user gets no message in either case.
     */
    private void takePhotoFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is handed to the camera app as a FileProvider content URI. The
                // authority string must match a provider configured for the app, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), photoFile);
                // With EXTRA_OUTPUT set, the camera writes the photo into the file, so
                // onActivityResult works from the image field rather than from the result data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA);
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's own external Pictures directory. The name is "IMG_", a
     * date-and-time stamp to the second and "_", followed by digits that createTempFile adds so
     * that two captures in the same second get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // image and imageFilePath both point at the newest file; each capture replaces them.
        imageFilePath = image.getPath();
        return image;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any step, whether gallery, camera or crop, returns here with nothing
        // changed or saved.
        if (resultCode == getActivity().RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {

                // The picked URI is passed to CropActivity as a string under "imageUri", and the
                // crop result comes back under CropData.
                Uri contentURI = data.getData();
                Intent i = new Intent(getActivity(), CropActivity.class);
                i.putExtra("imageUri", contentURI.toString());
                startActivityForResult(i, CropData);
            }
        } else if (requestCode == CAMERA) {
            // image is null when no capture file was created in this fragment instance, and a
            // toast then reports the failure.
            if (image != null) {
                Uri contentURI = Uri.parse(Uri.fromFile(image).toString());
                Intent i = new Intent(getActivity(), CropActivity.class);
                i.putExtra("imageUri", contentURI.toString());
                // "From" set to "Camera" marks the camera file as the source; gallery picks send
                // no such extra.
                i.putExtra("From", "Camera");
                startActivityForResult(i, CropData);
            } else {
                Toast.makeText(getActivity(), "Photo capture failed", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CropData) {
            // CropActivity must return the cropped image's URI string under "imageUri".
            Uri mImageSavedUri = Uri.parse(data.getStringExtra("imageUri"));
            Log.d(TAG, "onActivityResult: URI: " + mImageSavedUri.toString());
            // The flag "uri" makes setView load this background through setImageURI next time,
            // instead of as a drawable resource.
            getKeyBoard.setFlag("uri");
            getKeyBoard.setKeyBackgroundImage(mImageSavedUri.toString());
            BaseApp.getInstance().getPreferences().setKeyboardData(getKeyBoard);
            binding.iv.setImageURI(mImageSavedUri);
        }
    }
}
