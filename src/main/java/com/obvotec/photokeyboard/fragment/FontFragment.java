/*
 * A fragment that lets the user pick the keyboard font from three tabs: fonts already downloaded
 * (kept in the font preferences), one built-in system font, and an online list fetched from the
 * server with a Volley POST. Write-storage permission gates setView. setView loads the stored
 * Keyboard and the downloaded-font list, scans the app's fonts directory, and opens the downloaded
 * tab. The online tab drops server fonts whose names match stored ones; tapping one runs
 * DownloadTask, which saves the font and its preview image to internal storage, points the entry
 * at those files, stores it and removes it from the online grid. Picking a font in any tab writes
 * its path into the shared Keyboard, saves that to preferences and marks only that item selected.
 */
package com.obvotec.photokeyboard.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvotec.photokeyboard.MainActivity;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.adapter.FontOnlineAdapter;
import com.obvotec.photokeyboard.adapter.FontSystemAdapter;
import com.obvotec.photokeyboard.databinding.FragmentFontBinding;
import com.obvotec.photokeyboard.listeners.OnRecyclerClick;
import com.obvotec.photokeyboard.model.FontList;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.restclient.APIClient;
import com.obvotec.photokeyboard.utils.BaseApp;
import com.obvotec.photokeyboard.utils.CommonMethod;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the three tab buttons. The lists, the directory listing and the
 * keyboard are filled in setView, so every method that reads them depends on setView having run
 * first.
 */
public class FontFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "FontFragment";
    /**
     * getFontList holds the full server list, and getWithoutDownloadedFontList is the part of it
     * shown in the online grid, indexed by adapter position. getSPFont is the persisted downloaded
     * list, which DownloadTask appends to. systemFont holds the built-in entry, and
     * getDownloadFontList holds the server fonts whose names match files on disk.
     */
    private ArrayList<FontList> getDownloadFontList, getFontList, getWithoutDownloadedFontList, systemFont, getSPFont;
    /**
     * The fonts directory and its name-sorted listing; files stays null when listFiles returns
     * null, for example when the directory does not exist yet.
     */
    private File file, files[];
    /**
     * Names of the files in the fonts directory with their last extension stripped, in the same
     * sorted order as files.
     */
    private ArrayList<String> fileName;
    private FragmentFontBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Endpoint that returns the online font list under the key "font_list"; the request is posted
     * with no body.
     */
    private String url = APIClient.getBaseUrl() + "view_font";
    /**
     * Tag under which the font-list request is queued in the app-wide Volley queue.
     */
    private String tag_json_obj = "json_obj_req";
    // Regex to remove extension from string
    private Pattern ext;
    /**
     * The click handlers write the chosen font path into this object and then persist it, so it
     * has to be loaded in setView; it stays null when the preferences hold no keyboard data.
     */
    private Keyboard setKeyboard;
    /**
     * Request code that onRequestPermissionsResult compares against to recognise this fragment's
     * storage request.
     */
    private final int REQUEST_PERMISSION = 1003;

    public FontFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating before the permission check means a root view can be returned whether or not
        // setView runs now.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_font, container, false);

        // Without the permission, setView is deferred until the user answers the dialog, and the
        // bare layout is shown meanwhile.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.d("TTT", "Permission...");
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            Log.d("TTT", "granted Permission...");
            setView();
        }
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {

            // grantResults is empty when the permission request was interrupted, so the length
            // check comes before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TTT", "Permission... onRequestPermissionsResult");
                setView();
            } else {
                Log.d("TTT", "denyyyy... onRequestPermissionsResult");
                // On denial setView never runs, so no list is loaded and the tab buttons get no
                // listener.
                Toast.makeText(getActivity(), "Permissions Deny", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Steps run in this order: keyboard, stored downloaded fonts, system font, tab buttons,
     * directory scan, then the downloaded tab. getDownloadFontSP hands files to its adapter, so
     * the scan has to come before it.
     */
    public void setView() {
        if (BaseApp.getInstance().getPreferences().getKeyboardData() != null) {
            setKeyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        }
        // Starts as an empty list, so the matching loop in getFont and the append in DownloadTask
        // have a list even when nothing is stored.
        getSPFont = new ArrayList<>();
        if (BaseApp.getInstance().getFontPreferences().getFontData() != null) {
            Log.d(TAG, "onPostExecute: Font SP Size:MAin " + BaseApp.getInstance().getFontPreferences().getFontData().size());
            getSPFont = BaseApp.getInstance().getFontPreferences().getFontData();
        }
        systemFont = new ArrayList<>();
        // The system tab always offers exactly this one entry, unselected at start.
        systemFont.add(new FontList("helvetic_aneue.ttf", false));
        getSystemFont();
        binding.btnFree.setOnClickListener(FontFragment.this);
        binding.btnSystem.setOnClickListener(FontFragment.this);
        binding.btnOnline.setOnClickListener(FontFragment.this);
        // The downloaded ("free") tab is the default: its layout is visible and its button has the
        // highlighted background.
        binding.lvSystem.setVisibility(View.GONE);
        binding.lvFree.setVisibility(View.VISIBLE);
        binding.lvOnline.setVisibility(View.GONE);
        binding.btnFree.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
        binding.btnSystem.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
        binding.btnOnline.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
        fileName = new ArrayList<>();
        // This is the same directory that DownloadTask writes fonts into, so the scan sees earlier
        // downloads.
        file = new File(getActivity().getFilesDir().getPath() + File.separator + "fonts" + File.separator);
        files = file.listFiles();
        // Strips the last extension: "Roboto.ttf" becomes "Roboto" and "a.b.ttf" becomes "a.b".
        // The lookbehind needs at least one character before the dot, so ".hidden" is left
        // unchanged.
        ext = Pattern.compile("(?<=.)\\.[^.]+$");
        if (files != null && files.length > 0) {
            Log.d("Files", "Size: " + files.length);

            // listFiles gives no guaranteed order, so sorting by name keeps files and fileName in
            // the same order on every run.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return f1.getName().compareTo(f2.getName());
                }
            });

            for (int i = 0; i < files.length; i++) {
                //get the file name
                Log.d("Files", "FileName:" + ext.matcher(files[i].getName()).replaceAll("") + " / " + files[i].getPath());
                fileName.add(ext.matcher(files[i].getName()).replaceAll(""));
            }
        }
        // Fills the downloaded tab from the persisted list rather than from the directory scan.
        getDownloadFontSP();
    }

    /**
     * Rebuilds the downloaded list from disk by matching stripped file names against getFontList.
     * getFontList must already have been filled by a getFont response, or the loop below has no
     * list to read.
     */
    private void getDownloadFont() {
        showProgressDialog();

        getDownloadFontList = new ArrayList<>();

        file = new File(getActivity().getFilesDir().getPath() + File.separator + "fonts" + File.separator);

        // Cleared first so that repeated calls do not pile up duplicate names.
        fileName.clear();

        files = file.listFiles();
        if (files != null && files.length > 0) {
            Log.d("Files", "Size: " + files.length);

            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return f1.getName().compareTo(f2.getName());
                }
            });

            for (int i = 0; i < files.length; i++) {
                //get the file name
                Log.d("Files", "FileName:" + ext.matcher(files[i].getName()).replaceAll("") + " / " + files[i].getPath());
                fileName.add(ext.matcher(files[i].getName()).replaceAll(""));
            }
        } else {
            // Empty or missing directory: the dialog is hidden here, and the checks below then
            // show the empty-state text.
            hideProgressDialog();
        }

        Log.d(TAG, "getDownloadFont: file: " + fileName.size());

        if (fileName.size() > 0) {
            // Each server font is compared with every file name, ignoring case. For example, the
            // file "Roboto.ttf" becomes "Roboto" and matches a server font named "roboto". A font
            // is added once for each matching name.
            for (int index = 0; index < getFontList.size(); index++) {
                for (String string : fileName) {
                    if (string.equalsIgnoreCase(getFontList.get(index).getFontName())) {
                        Log.d(TAG, "getDownloadFont: array: " + string + " / " + getFontList.get(index).getFontName());
                        getDownloadFontList.add(getFontList.get(index));
                    }
                }
            }

        } else {
            hideProgressDialog();
        }

        Log.d(TAG, "getDownloadFont:size " + getDownloadFontList.size());


        if (getDownloadFontList.size() > 0) {
            binding.recyclerViewFree.setVisibility(View.VISIBLE);
            binding.noTextFound.setVisibility(View.GONE);
            hideProgressDialog();
            final GridLayoutManager MyLayoutManager = new GridLayoutManager(getContext(), 2);
            // The adapter gets the sorted files array along with the matched list, and "free" as
            // its mode string.
            FontOnlineAdapter adapter = new FontOnlineAdapter(getActivity(), getDownloadFontList, files, "free",
                    new OnRecyclerClick() {
                        @Override
                        public void onClick(int position, View v, int flag) {
                            Log.d(TAG, "onClick: " + getDownloadFontList.get(position).getFontName());
                            // Only flag 1 selects a font; any other flag just logs the tap.
                            if (flag == 1) {
                                Log.d(TAG, "onClick: DFPath: " + fileName.get(position) + " //  " + files[position].getPath());
                                // The path is taken from files at the same position as the tapped
                                // list item.
                                setKeyboard.setFont(files[position].getPath());
                                BaseApp.getInstance().getPreferences().setKeyboardData(setKeyboard);
                                // Clearing every flag and then setting one leaves exactly one item
                                // selected; notifyDataSetChanged redraws the whole grid.
                                for (FontList fontList : getDownloadFontList) {
                                    fontList.setSelectStatus(false);
                                }

                                getDownloadFontList.get(position).setSelectStatus(true);
                                binding.recyclerViewFree.getAdapter().notifyDataSetChanged();
                                Toast.makeText(getActivity(), "Font has been set", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            binding.recyclerViewFree.setAdapter(adapter);
            binding.recyclerViewFree.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerViewFree.setLayoutManager(MyLayoutManager);
        } else {
            hideProgressDialog();
            binding.recyclerViewFree.setVisibility(View.GONE);
            binding.noTextFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces both online lists and queues the request; the listeners below run later, on the
     * main thread, when Volley delivers the result.
     */
    private void getFont() {
        showProgressDialog();
        getFontList = new ArrayList<>();
        getWithoutDownloadedFontList = new ArrayList<>();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray array = response.getJSONArray("font_list");
                            Log.d(TAG, "onResponse: " + array.length());
                            Gson gson = new Gson();
                            Type collectionType = new TypeToken<ArrayList<FontList>>() {
                            }.getType();
                            // Gson maps each element of the JSON array to a FontList, in array
                            // order, replacing the list created above.
                            getFontList = gson.fromJson(array.toString(), collectionType);

                            // A copy is taken so that removing downloaded fonts leaves getFontList
                            // complete.
                            getWithoutDownloadedFontList.addAll(getFontList);
                            // for match if downloaded font found then remove ang get without downloaded fonts

                            Log.d(TAG, "onResponse: " + fileName.size());

                            // Walks backwards so that remove(i) only shifts elements already
                            // checked. For example, with 3 entries, removing index 2 leaves
                            // indices 0 and 1 still to visit unchanged.
                            for (int i = getWithoutDownloadedFontList.size() - 1; i >= 0; i--) {
                                for (FontList model : getSPFont) {
                                    if (model.getFontName().equalsIgnoreCase(getWithoutDownloadedFontList.get(i).getFontName())) {
                                        // remove an object here
                                        Log.d(TAG, "onResponse: Match found: " + model.getFontName() + " / " + getWithoutDownloadedFontList.get(i).getFontName());
                                        getWithoutDownloadedFontList.remove(i);
                                        // After entry i is removed, the inner loop stops; going on
                                        // would compare stored fonts against whatever entry moved
                                        // into index i.
                                        break;
                                    }
                                }
                            }

                            // The list is empty when the server sent no fonts or when every one of
                            // them is already stored.
                            if (getWithoutDownloadedFontList == null || getWithoutDownloadedFontList.size() == 0) {
                                hideProgressDialog();
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.noTextFoundOnline.setVisibility(View.VISIBLE);
                            } else {
                                hideProgressDialog();
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.noTextFoundOnline.setVisibility(View.GONE);
                                final GridLayoutManager MyLayoutManager = new GridLayoutManager(getContext(), 2);
                                // No files array is passed because online entries are not on disk
                                // yet.
                                FontOnlineAdapter adapter = new FontOnlineAdapter(getActivity(), getWithoutDownloadedFontList, null, "online",
                                        new OnRecyclerClick() {
                                            @Override
                                            public void onClick(int position, View v, int flag) {
                                                // Flag 0 asks for a download; a negative position is
                                                // skipped.
                                                if (flag == 0) {
                                                    Log.d(TAG, "onClick: " + position);
                                                    if (position != -1) {
                                                        Log.d(TAG, "onClick: RV: " + getWithoutDownloadedFontList.get(position).getFontUrl().length());
                                                        // The entry itself is passed so the task can rewrite
                                                        // its URLs in place before it is stored.
                                                        new DownloadTask(getWithoutDownloadedFontList.get(position), getWithoutDownloadedFontList.get(position).getFontUrl(), getWithoutDownloadedFontList.get(position).getFontImage(), position).execute();
                                                    }
                                                }
                                            }
                                        });
                                binding.recyclerView.setAdapter(adapter);
                                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                                binding.recyclerView.setLayoutManager(MyLayoutManager);
                            }


                        } catch (JSONException e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error marks both the online and the downloaded grids as
                // empty.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hideProgressDialog();
                binding.recyclerView.setVisibility(View.GONE);
                binding.noTextFoundOnline.setVisibility(View.VISIBLE);

                binding.recyclerViewFree.setVisibility(View.GONE);
                binding.noTextFound.setVisibility(View.VISIBLE);
            }
        });

        // Queued under tag_json_obj; the result arrives asynchronously.
        BaseApp.getInstance().addToRequestQueue(req, tag_json_obj);
    }

    @Override
    public void onClick(View v) {
        // Each case logs an analytics event, shows its layout, highlights its button and reloads
        // that tab. The online tab fetches from the server again on every tap.
        switch (v.getId()) {
            case R.id.btn_free:
                MainActivity.mFirebaseAnalytics.logEvent("fragment_font_downloaded", null);
                binding.lvFree.setVisibility(View.VISIBLE);
                binding.lvSystem.setVisibility(View.GONE);
                binding.lvOnline.setVisibility(View.GONE);
                binding.btnFree.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
                binding.btnSystem.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                binding.btnOnline.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                getDownloadFontSP();
                break;
            case R.id.btn_system:
                MainActivity.mFirebaseAnalytics.logEvent("fragment_font_system", null);
                binding.lvSystem.setVisibility(View.VISIBLE);
                binding.lvFree.setVisibility(View.GONE);
                binding.lvOnline.setVisibility(View.GONE);
                binding.btnFree.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                binding.btnSystem.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
                binding.btnOnline.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                getSystemFont();
                break;
            case R.id.btn_online:
                MainActivity.mFirebaseAnalytics.logEvent("fragment_font_online", null);
                binding.lvFree.setVisibility(View.GONE);
                binding.lvSystem.setVisibility(View.GONE);
                binding.lvOnline.setVisibility(View.VISIBLE);
                binding.btnFree.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                binding.btnSystem.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
                binding.btnOnline.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
                getFont();
                break;
        }
    }

    /**
     * Re-reads the persisted list on each call, so fonts downloaded since the last call appear.
     * The adapter gets getSPFont together with the scanned files array.
     */
    private void getDownloadFontSP(){
        showProgressDialog();

        if (BaseApp.getInstance().getFontPreferences().getFontData() != null) {
            getSPFont = BaseApp.getInstance().getFontPreferences().getFontData();
            if (getSPFont.size() > 0) {
                binding.recyclerViewFree.setVisibility(View.VISIBLE);
                binding.noTextFound.setVisibility(View.GONE);
                hideProgressDialog();
                final GridLayoutManager MyLayoutManager = new GridLayoutManager(getContext(), 2);
                FontOnlineAdapter adapter = new FontOnlineAdapter(getActivity(), getSPFont, files, "free",
                        new OnRecyclerClick() {
                            @Override
                            public void onClick(int position, View v, int flag) {
                                Log.d(TAG, "onClick: " + getSPFont.get(position).getFontName() + " / "+getSPFont.get(position).getFontUrl());
                                if (flag == 1) {
                                    // The font URL of a stored entry is the local file path set by
                                    // DownloadTask, so the keyboard points at the downloaded file.
                                    setKeyboard.setFont(getSPFont.get(position).getFontUrl());
                                    BaseApp.getInstance().getPreferences().setKeyboardData(setKeyboard);
                                    for (FontList fontList : getSPFont) {
                                        fontList.setSelectStatus(false);
                                    }

                                    getSPFont.get(position).setSelectStatus(true);
                                    binding.recyclerViewFree.getAdapter().notifyDataSetChanged();
                                    Toast.makeText(getActivity(), "Font has been set", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                binding.recyclerViewFree.setAdapter(adapter);
                binding.recyclerViewFree.setItemAnimator(new DefaultItemAnimator());
                binding.recyclerViewFree.setLayoutManager(MyLayoutManager);
            } else {
                hideProgressDialog();
                binding.recyclerViewFree.setVisibility(View.GONE);
                binding.noTextFound.setVisibility(View.VISIBLE);
            }
        } else {
            hideProgressDialog();
            binding.recyclerViewFree.setVisibility(View.GONE);
            binding.noTextFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other tabs, this click handler ignores the flag, so any tap selects the font.
     */
    private void getSystemFont() {
        final GridLayoutManager MyLayoutManager = new GridLayoutManager(getContext(), 2);
        FontSystemAdapter adapter = new FontSystemAdapter(getActivity(), systemFont,
                new OnRecyclerClick() {
                    @Override
                    public void onClick(int position, View v, int flag) {
                        setKeyboard.setFont(systemFont.get(position).getFontUrl());
                        for (FontList fontList : systemFont) {
                            fontList.setSelectStatus(false);
                        }

                        systemFont.get(position).setSelectStatus(true);
                        binding.recyclerViewSystem.getAdapter().notifyDataSetChanged();
                        // The keyboard is saved only after the selection flags are updated and the
                        // grid is refreshed.
                        BaseApp.getInstance().getPreferences().setKeyboardData(setKeyboard);
                        Toast.makeText(getActivity(), "Font has been set", Toast.LENGTH_SHORT).show();
                    }
                });
        binding.recyclerViewSystem.setAdapter(adapter);
        binding.recyclerViewSystem.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewSystem.setLayoutManager(MyLayoutManager);
    }

    /**
     * Fetches the font first and then its preview image, writing each one fully before the next
     * step. If the image step fails, the font file stays on disk but the entry is neither stored
     * nor removed from the online list.
     */
    private class DownloadTask extends AsyncTask<Void, Void, Void> {
        String url, imgUrl;
        FontList getfontList;
        int pos;
        // set once both the font and its preview image are saved
        boolean downloaded;

        /**
         * pos is the entry's index in getWithoutDownloadedFontList at tap time; onPostExecute
         * removes that index.
         */
        public DownloadTask(FontList fontList, String url, String imgUrl, int pos) {
            this.url = url;
            this.imgUrl = imgUrl;
            this.pos = pos;
            this.getfontList = fontList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work starts, so the shared dialog
            // covers the download.
            showProgressDialog();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                // On API 8 or lower the whole body is skipped, downloaded stays false, and
                // onPostExecute only hides the dialog.
                if (Build.VERSION.SDK_INT > 8) {
                    // Sets a permit-all StrictMode thread policy on the worker thread that runs
                    // this task.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    URL url = new URL(this.url);
                    // This connection only supplies the Content-Length, which is -1 when the
                    // server sends none. The body is read through url.openStream, which opens its
                    // own connection.
                    URLConnection connection = url.openConnection();
                    int contentLength = connection.getContentLength();
                    Log.d(TAG, "doInBackground: " + contentLength);

                    DataInputStream stream = new DataInputStream(url.openStream());

                    byte[] buffer;
                    try {
                        // readStream throws EOFException on a short body; the finally block closes
                        // the stream whether the read succeeds or fails.
                        buffer = readStream(stream, contentLength);
                    } finally {
                        stream.close();
                    }
                    Log.d(TAG, "doInBackground: buffer: " + buffer.length);
                    File outputFile = new File(getActivity().getFilesDir().getPath() + File.separator + "fonts" + File.separator);
                    // mkdir creates only the last level, which is enough because the app files
                    // directory is its parent.
                    if (!outputFile.exists()) {
                        outputFile.mkdir();
                    }

                    // The local name is everything after the last slash, so a URL ending in
                    // "/Roboto.ttf" is saved as "Roboto.ttf". A file with the same name is
                    // overwritten.
                    final String DPath = this.url.substring(this.url.lastIndexOf('/') + 1);
                    Log.d(TAG, "onClick: path: " + DPath);

                    outputFile = new File(outputFile, DPath);

                    Log.d(TAG, "downloadFile: " + outputFile.getPath());

                    DataOutputStream streamOut = new DataOutputStream(new FileOutputStream(outputFile));
                    streamOut.write(buffer);
                    streamOut.flush();
                    streamOut.close();

                    URL urlImg = new URL(imgUrl);
                    URLConnection connectionImg = urlImg.openConnection();
                    int contentLengthImg = connectionImg.getContentLength();
                    Log.d(TAG, "doInBackground contentLengthImg: " + contentLengthImg);

                    DataInputStream streamImg = new DataInputStream(urlImg.openStream());

                    byte[] bufferImg;
                    try {
                        bufferImg = readStream(streamImg, contentLengthImg);
                    } finally {
                        streamImg.close();
                    }
                    Log.d(TAG, "doInBackground: bufferImg: " + bufferImg.length);

                    File outputFileImg = new File(getActivity().getFilesDir().getPath() + File.separator + "fontsImage" + File.separator);
                    if (!outputFileImg.exists()) {
                        outputFileImg.mkdir();
                    }

                    // The preview name is the font name with its last extension swapped for
                    // ".jpg", so "Roboto.ttf" becomes "Roboto.jpg". A name without an extension is
                    // kept as is, in the separate fontsImage directory.
                    final String DPathImg = ext.matcher(DPath).replaceAll(".jpg");

                    Log.d(TAG, "onClick: pathImg: " + DPathImg);

                    outputFileImg = new File(outputFileImg, DPathImg);

                    Log.d(TAG, "downloadFile outputFileImg: " + outputFileImg.getPath());

                    DataOutputStream streamOutImg = new DataOutputStream(new FileOutputStream(outputFileImg));
                    streamOutImg.write(bufferImg);
                    streamOutImg.flush();
                    streamOutImg.close();
                    // From here the entry points at the local files, and onPostExecute persists it
                    // in that form.
                    getfontList.setFontUrl(outputFile.getPath());
                    getfontList.setFontImage(outputFileImg.getPath());
                    // Set only after both files are written; every earlier failure leaves it
                    // false.
                    downloaded = true;


                }
            } catch (FileNotFoundException e) {
                hideProgressDialog();
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getActivity(), "404 file not found.", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                hideProgressDialog();
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getActivity(), "404 file not found.", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideProgressDialog();
            // A failed download leaves all lists and stored data untouched.
            if (!downloaded) {
                return;
            }

            Toast.makeText(getActivity(), "Successfully downloaded.", Toast.LENGTH_SHORT).show();


            // The whole updated list is written back, so the stored data and getSPFont stay in
            // step.
            getSPFont.add(getfontList);

            BaseApp.getInstance().getFontPreferences().setDownloadedFont(getSPFont);
            Log.d(TAG, "onPostExecute: Font SP Size: " + BaseApp.getInstance().getFontPreferences().getFontData().size());

            // The entry is removed at the index captured at tap time, and notifyItemRemoved
            // animates only that cell away.
            getWithoutDownloadedFontList.remove(pos);
            binding.recyclerView.getAdapter().notifyItemRemoved(pos);
        }

    }

    /**
     * Reads the whole stream in 8 KB chunks whatever length is expected, then checks the size.
     * Example: with 20000 bytes declared and 16384 received, it throws EOFException, which
     * DownloadTask handles as an IOException. A negative expected length (unknown) skips the
     * check.
     */
    private static byte[] readStream(InputStream in, int expectedLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        if (expectedLength >= 0 && out.size() < expectedLength) {
            throw new EOFException();
        }
        return out.toByteArray();
    }

    //show progress dialog
    public void showProgressDialog() {
        // The first call creates the dialog through CommonMethod as non-cancelable. Later calls
        // show it only if the activity is not finishing and the dialog is not already showing.
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        } else {
            if (!getActivity().isFinishing()) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        }
    }

    //hide progress dialog
    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden, so several paths can call it
        // in a row.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
