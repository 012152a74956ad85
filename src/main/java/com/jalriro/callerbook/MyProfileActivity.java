/*
 * Shows and edits the user's locally stored profile: phone, nickname, email, address, gender and
 * avatar are read through helper_functions when the screen opens, then saved back and sent to the
 * server when Save is pressed. The edit and save buttons switch the inputs between read-only and
 * editable through enableDisableInputs. A new avatar comes from the camera or the gallery, passes
 * through CropImage, and is stored as Base64 PNG text before Glide redraws it from the stored
 * bytes. The location button gets a fix through CClocation and reverse-geocodes it into the
 * address field via GeocoderHandler. Google sign-in state is shown in its own row, and each
 * signed-in account is registered with the server on a background thread, followed by a
 * coins-refresh broadcast.
 */
package com.jalriro.callerbook;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.jalriro.callerbook.adapter.spinnerAdapter;
import com.jalriro.callerbook.cropper.CropImage;
import com.jalriro.callerbook.helpers.helper_functions;
import com.jalriro.callerbook.models.CClocation;
import com.jalriro.callerbook.models.Gender;
import com.jalriro.callerbook.models.LocationAddress;
import com.jalriro.callerbook.ui_extensions.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MyProfileActivity extends AppCompatActivity  {

    EditText user_number;
    CircularImageView profile_picture;
    /**
     * Target URI of the MediaStore row created in open_camera_to_snap; the camera writes its photo
     * there and onActivityResult reads it back after REQUEST_IMAGE_CAPTURE.
     */
    Uri imageUri;
    /**
     * Source handed to CropImage: either the rotated cache file from a camera shot or the URI
     * returned by a gallery pick.
     */
    private Uri picUri;
    /**
     * Activity request codes are matched in onActivityResult, while permission request codes are
     * matched in onRequestPermissionsResult, a separate callback, so storage permission code 3
     * does not clash with RC_SIGN_IN.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_IMAGE_GALLERY = 2;
    RelativeLayout dv_gender;
    Spinner spinner_Gender;
    ArrayList<String> ls_gender;
    ProgressDialog mLoading;
    BottomSheetDialog mBottomDialogNotificationAction;
    RelativeLayout btn_change_number;
    /**
     * Stored gender code read in onCreate; M selects spinner position 0 and F selects position 1.
     */
    String gender;
    /**
     * Name of the spinner item last selected, set by the item listener; save_data replaces the
     * Male or Female text with M or F in place.
     */
    String selected_gender;
    EditText edt_pro_name;
    TextView txt_locate;
    RelativeLayout dv_locate;
    EditText nearbytext;
    boolean isGPSEnabled;

    /**
     * Last cropped bitmap, kept after it has been encoded for storage.
     */
    Bitmap thePic = null;

    /**
     * Storage permissions requested in each onCreate with code 200; case 200 reads the grant
     * results by the index each permission has here.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    int permsRequestCode = 200;

    EditText txt_email;
    RelativeLayout rlEditUser;
    RelativeLayout rlSaveUser;
    RelativeLayout dv_facebook;
    RelativeLayout dv_twitter;
    RelativeLayout dv_google;
    private FirebaseAuth mAuth;
    private static final String EMAIL = "email";
    static final int RC_SIGN_IN = 3;
    static final int CAMERA = 5;
    TextView lbl_g_title;
    TextView lbl_tw_title;
    TextView lbl_fb_title;
    private GoogleSignInClient mGoogleSignInClient;
    CircularImageView circular_gg_profile;
    CircularImageView circular_tw_profile;
    CircularImageView circular_fb_profile;
    /**
     * Log tag used when Google sign-in fails.
     */
    String TAG = "social connect";
    /**
     * Referral value sent as the last argument of reg_user.
     */
    String ref_source = "";
    private boolean isReturnedFromSettings = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it; the screen gets no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the window bounds does not finish the activity.
        setFinishOnTouchOutside(false);

        mAuth = FirebaseAuth.getInstance();

        /**
         * show user_profile_data layout
         */
        setContentView(R.layout.activity_profile);

        // Asks for storage read and write on each creation; the answer arrives in
        // onRequestPermissionsResult under code 200 and only produces a toast when refused.
        requestPermissions(perms, permsRequestCode);

        /**
         * set up top bar
         */
        topBarAction();

        user_number = findViewById(R.id.txt_number);
        edt_pro_name = findViewById(R.id.edt_pro_name);
        txt_locate = findViewById(R.id.txt_locate);
        nearbytext = findViewById(R.id.nearbytext);
        txt_email = findViewById(R.id.txt_email);
        dv_gender = findViewById(R.id.dv_gender);
        profile_picture = findViewById(R.id.profile_picture);
        spinner_Gender = findViewById(R.id.cmb_gender);
        btn_change_number = findViewById(R.id.btn_change_number);
        dv_locate = findViewById(R.id.dv_locate);

        /**
         * gender types
         */
        ls_gender = new ArrayList<>();
        // Order matters: get_genders_list gives index 0 the male icon and index 1 the female icon,
        // and the stored M and F codes select those same positions below.
        ls_gender.add(getResources().getString(R.string.Male));
        ls_gender.add(getResources().getString(R.string.Female));

        /**
         * add spinner header item
         */
        final Gender genderHeader = new Gender();
        genderHeader.setData(getResources().getString(R.string.str_gender_spinner), R.drawable.selectgender, Color.parseColor("#e0e0e0"));

        /**
         * gender adapter
         */
        final spinnerAdapter gender_adapter = new spinnerAdapter(this, R.layout.spinner_value_layout, get_genders_list());
        // The header is appended after the two genders, so it sits at index 2 of the adapter's
        // items.
        gender_adapter.add(genderHeader);
        // The spinner stays locked until the edit button calls enableDisableInputs(true).
        spinner_Gender.setEnabled(false);
        spinner_Gender.setClickable(false);
        spinner_Gender.setAdapter(gender_adapter);
        // Starts at the position given by the adapter's reported count; the stored gender below
        // may move the selection to 0 or 1.
        spinner_Gender.setSelection(spinner_Gender.getCount());
        spinner_Gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Selection changes made by the setSelection calls in onCreate also reach this
                // listener, so selected_gender follows the stored gender as well as the user's
                // picks.
                Gender gender = gender_adapter.getItem(i);
                selected_gender = gender.getName();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**
         * set selected gender
         */
        gender = helper_functions.get_my_gender(getApplicationContext());
        // An empty stored gender, or any value other than M or F, leaves the initial selection
        // unchanged.
        if(!gender.equalsIgnoreCase("")){
            if(gender.equalsIgnoreCase("M")){
                spinner_Gender.setSelection(0);
            }
            if(gender.equalsIgnoreCase("F")){
                spinner_Gender.setSelection(1);
            }
        }


        user_number.setText(helper_functions.get_my_phone(this));
        edt_pro_name.setText(helper_functions.get_my_nickname(this));
        txt_email.setText(helper_functions.get_my_email(this));
        nearbytext.setText(helper_functions.get_my_address(this));
        fill_profile_info();

        profile_picture.setOnClickListener((v) -> {

            // Read on each tap, so the sheet reflects an avatar added or removed since the last
            // tap.
            String my_avatar_base64 = helper_functions.get_my_profile_pic_64(getApplicationContext());

            /**
             * open bottom dialog to ask for method
             */
            try {

                View sheetView = getLayoutInflater().inflate(R.layout.dialog_bottom_notification_action, null);
                mBottomDialogNotificationAction = new BottomSheetDialog(this);
                mBottomDialogNotificationAction.setContentView(sheetView);
                mBottomDialogNotificationAction.show();

                // With no stored avatar there is nothing to view or delete, so only the camera and
                // gallery options stay visible.
                if (my_avatar_base64.equalsIgnoreCase(""))
                {
                    sheetView.findViewById(R.id.open_image).setVisibility(View.GONE);
                    sheetView.findViewById(R.id.remove_image).setVisibility(View.GONE);
                }

                sheetView.findViewById(R.id.open_camera).setOnClickListener((action) -> {

                    // If camera access is missing, the permission request goes out with code CAMERA
                    // and onRequestPermissionsResult opens the camera on a grant.
                    if(!has_camera_permission_granted()) return;
                    
                    open_camera_to_snap();
                });

                sheetView.findViewById(R.id.open_gallery).setOnClickListener((action) -> {

                    // The pick result comes back under REQUEST_IMAGE_GALLERY and goes straight to
                    // cropping.
                    Intent getImage = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    getImage.setType("image/*");
                    startActivityForResult(getImage, REQUEST_IMAGE_GALLERY);
                });

                sheetView.findViewById(R.id.open_image).setOnClickListener((action) -> {


                    // Opens the viewer with the source tag local and the profile image view.
                    ImageViewerActivity.start(this, "local", profile_picture);

                });

                sheetView.findViewById(R.id.remove_image).setOnClickListener((action) -> {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.str_profile_image_removing));
                    builder.setMessage(getResources().getString(R.string.str_ask_to_removePP));
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            getResources().getString(R.string.str_yes),
                            (dialog, which) -> {

                            // Clears the stored Base64 avatar, then reloads the view from storage;
                            // the ic_profile placeholder is drawn when Glide cannot load it.
                            helper_functions.set_my_profile_pic(getApplicationContext(), "");
                            RequestOptions options = new RequestOptions().error(R.drawable.ic_profile).centerCrop().priority(Priority.HIGH);
                            Glide.with(this).asBitmap().load(helper_functions.get_my_profile_pic_array_byte(getApplicationContext())).apply(options).into(profile_picture);

                            dialog.dismiss();
                        });
                    builder.setNegativeButton(
                            getResources().getString(R.string.str_no),
                            (dialog, which) -> dialog.cancel());

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                });


            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        });

        /**
         * edit and save buttons
         */
        rlEditUser = findViewById(R.id.rlEditUser);
        rlSaveUser = findViewById(R.id.rlSaveUser);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        /**
         * edit click
         */
        rlEditUser.setOnClickListener((v) -> {
            // Swaps the edit button for the save button and unlocks the inputs.
            rlSaveUser.setVisibility(View.VISIBLE);
            rlEditUser.setVisibility(View.INVISIBLE);
            enableDisableInputs(true);

        });

        /**
         * save click
         */
        rlSaveUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // save_data reads the field texts before they are locked again; locking does not
                // clear the text.
                rlSaveUser.setVisibility(View.INVISIBLE);
                rlEditUser.setVisibility(View.VISIBLE);
                save_data();
                enableDisableInputs(false);
            }
        });


        /**
         * open verification page to change the mobile
         */
        btn_change_number.setOnClickListener((btn) -> {

            // Together the three flags start VerificationActivity as the root of a fresh task with
            // earlier activities cleared, and finish() then ends this screen as well.
            Intent intent = new Intent(MyProfileActivity.this, VerificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXIT", true);

            startActivity(intent);
            finish();

        });


        // The Facebook and Twitter rows are only looked up here; their title texts are sent with
        // the profile in save_data.
        dv_facebook = findViewById(R.id.dv_facebook);
        dv_twitter = findViewById(R.id.dv_twitter);
        dv_google = findViewById(R.id.dv_google);
        lbl_fb_title = findViewById(R.id.lbl_fb_title);
        lbl_tw_title = findViewById(R.id.lbl_tw_title);

        /**
         * google account
         */
        init_google();

        /**
         * Load coins count
         */
       MainActivity.fill_my_coins_balance(this, getApplicationContext(), findViewById(R.id.txt_balance_main));


        // The address field changes only when a location fix and geocoding succeed; otherwise it
        // keeps its text.
        dv_locate.setOnClickListener(v -> {
            location();
        });

    }
    /**
     * Gets a location fix when both location permissions are granted, and otherwise opens
     * confirmLocationScreen. In both cases it then retries CClocation while
     * GlobalVars.device_coord is empty, reads the latest fix and, if one exists, reverse-geocodes
     * it; the address arrives later through GeocoderHandler and lands in nearbytext.
     */
    public void location(){

        int fine_location = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse_location = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both fine and coarse access must be granted; a grant of coarse alone still routes to
        // confirmLocationScreen.
        if (
            fine_location == PackageManager.PERMISSION_GRANTED && coarse_location == PackageManager.PERMISSION_GRANTED
        ) {
            checkGPSLocation();
            CClocation.setContext(this, this);
            CClocation.getLocation();
        }
        else {
            Intent intent = new Intent(this, confirmLocationScreen.class);
            startActivity(intent);
        }

        if(GlobalVars.device_coord.isEmpty()) {
            CClocation.setContext(this, this);
            CClocation.getLocation();
        }

        // The fix is read from a fresh CClocation instance; a null result skips geocoding without
        // any message.
        CClocation i = new CClocation();
        Location l = i.getLocation2();

        if(l != null) {

            double lat = l.getLatitude();
            double lng = l.getLongitude();
            LocationAddress locationAddress = new LocationAddress();
            // The lookup runs asynchronously; the handler is created on the UI thread, so its
            // handleMessage updates the field there.
            locationAddress.getAddressFromLocation(lat, lng, getApplicationContext(), new GeocoderHandler());

        }
    }

    /**
     * Prompts only when the GPS provider is off; answering no closes this profile screen, while
     * yes opens the system location settings and leaves the screen open.
     */
    public void checkGPSLocation() {

        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE); isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPSEnabled) {
            new AlertDialog.Builder(this)
                    .setTitle("GPS not found")
                    .setMessage("want to enable?")
                    .setPositiveButton("yes", (dialogInterface, i) -> {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        isReturnedFromSettings = true;
                    })
                    .setNegativeButton("no", (dialogInterface, i) -> finish())
                    .show();
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it requests it with code
     * 3, which onRequestPermissionsResult passes to the superclass, and returns false so the
     * caller stops.
     */
    public boolean has_read_external_storage_permission_granted(){

        // ask permission if requires

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},3);

            return false;
        }

        return true;
    }

    /**
     * Same pattern as the read check, with request code 4, which also falls to the superclass in
     * onRequestPermissionsResult.
     */
    public boolean has_write_external_storage_permission_granted(){

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},4);

            return false;
        }

        return true;
    }

    /**
     * Returns false and requests CAMERA under request code CAMERA (5) when it is not yet granted.
     */
    public boolean has_camera_permission_granted(){

        /**
         * check camera (the photo is written where the camera app is given access, so no media
         * access is needed)
         */
        int hasCamera = checkSelfPermission(Manifest.permission.CAMERA);



        if (hasCamera != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA
            );

            return false;
        }
        
        return true;
    }

    /**
     * Creates an image row in the external MediaStore and asks a camera app to write its photo to
     * that row's URI, kept in imageUri for onActivityResult.
     */
    private void open_camera_to_snap(){

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, " Vibo Caller id user_profile_activity pic");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image taken to be used by Vibo Caller id user_profile_activity picture");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Each case returns on its own; request codes not listed here reach the superclass.
        switch (requestCode) {
            // A grant under code 2 runs the GPS check and then a location fetch; a refusal, or a
            // cancelled request with empty results, shows a toast.
            case 2: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    checkGPSLocation();

                    CClocation.setContext(this, this);
                    CClocation.getLocation();
                }
                else{
                    Toast.makeText(this, "Reading phone location Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case CAMERA: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // On a grant the camera opens at once, so the user does not need to tap again.
                    Toast.makeText(this, getResources().getString(R.string.toast_emjoy), Toast.LENGTH_LONG).show();

                    open_camera_to_snap();
                    return;
                }

                Toast.makeText(this, getResources().getString(R.string.toast_camera_denied), Toast.LENGTH_LONG).show();

                return;
            }
            case 200: {

                boolean read_external_storage = false;
                boolean write_external_storage = false;

                // read_external_storage holds the result for perms[0], READ_EXTERNAL_STORAGE; index 1 is
                // WRITE_EXTERNAL_STORAGE, so the order of perms must match these indexes.
                if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    read_external_storage = true;
                }

                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    write_external_storage = true;
                }

                // Example: results {GRANTED, DENIED} leave write_external_storage false, so the
                // denial toast shows; the toast is skipped only when both are granted.
                if (grantResults.length <= 0 || (!read_external_storage || !write_external_storage)) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled before the RESULT_OK check, so a cancelled sign-in still reaches
        // handleSignInResult, which then shows the signed-out state.
        if(requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        // Check Result and which request added

        if (resultCode == RESULT_OK) {

            /**
             *  result of capture picture request
             */
            if (requestCode == REQUEST_IMAGE_CAPTURE) {

                try {
                    // The captured photo is read back from imageUri, turned 90 degrees and written
                    // to the cache file, and that file's URI is what gets cropped.
                    picUri = Uri.fromFile(savebitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), getCacheDir()));

                    performCrop();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * result of cropping
             */
            else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                // result of picture cropping action
                if (resultCode == RESULT_OK) {

                    Uri resultUri = result.getUri();

                    try {

                        // The crop output is re-encoded as lossless PNG, so the quality value 100
                        // has no effect, and stored as Base64 text, which Base64.DEFAULT wraps
                        // into lines of 76 characters; Glide then reloads from the stored bytes
                        // rather than from thePic.
                        thePic = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        thePic.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        String picAsBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        
                        helper_functions.set_my_profile_pic(getApplicationContext(), picAsBase64);
                        RequestOptions options = new RequestOptions().error(R.drawable.ic_profile).centerCrop().priority(Priority.HIGH);
                        Glide.with(this).asBitmap().load(helper_functions.get_my_profile_pic_array_byte(getApplicationContext())).apply(options).into(profile_picture);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // result of picture cropping error
                else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }

            /**
             * result of gallery pick request
             */
            else if (requestCode == REQUEST_IMAGE_GALLERY) {

                // A gallery result without a data intent is ignored.
                if(data != null) {
                    picUri = data.getData();
                    performCrop();
                }
            }
        }
    }

    /**
     * perform crop on Picture
     */
    private void performCrop() {
        // Starts the CropImage screen for picUri; its result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(picUri).start(this);
    }


    /**
     * Always rotates by 90 degrees before saving, so a 4000x3000 capture is written as 3000x4000.
     * Every call overwrites the same pickImageResult.jpeg in dir, the app's own folder that needs
     * no storage access.
     */
    public static File savebitmap(Bitmap bmp, File dir) throws IOException {

        bmp = rotateImage(bmp, 90);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole JPEG is built in memory before it is written out.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f = new File(dir, "pickImageResult.jpeg");

        // An existing file is kept; opening the output stream truncates it before the new bytes
        // are written.
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        fo.write(bytes.toByteArray());

        fo.close();

        return f;
    }

    /**
     * Rotates through a Matrix passed to createBitmap with filtering on; for 90 or 270 degrees the
     * width and height trade places, and for 180 they stay the same.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Receives the address from LocationAddress: message code 1 carries the text under the address
     * key, and any other code empties the field, because setText(null) shows empty text.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            nearbytext.setText(locationAddress);
        }
    }

    /**
     * Maps the selected gender text to a code and saves the four fields locally, then either
     * submits them to the server behind a spinner dialog or asks the user for a gender.
     */
    public void save_data(){

        String nickname =  edt_pro_name.getText().toString();
        String nearby_text = nearbytext.getText().toString();
        String email = txt_email.getText().toString();

        // Example: if the picked item's name equals the R.string.Female text, selected_gender
        // becomes F; the header text passes through unchanged.
        if(selected_gender.equalsIgnoreCase(getResources().getString(R.string.Female))){
            selected_gender = "F";
        }
        if(selected_gender.equalsIgnoreCase(getResources().getString(R.string.Male))){
            selected_gender = "M";
        }

        helper_functions.set_my_nickname(getApplicationContext(), nickname);
        helper_functions.set_my_address(getApplicationContext(), nearby_text);
        helper_functions.set_my_gender(getApplicationContext(), selected_gender);
        helper_functions.set_my_email(getApplicationContext(), email);

        // Java binds && tighter than ||, so this reads as (stored gender is neither the header
        // text nor empty) or (selected gender is not the header text); the stored gender is read
        // after set_my_gender above.
        if ( !helper_functions.get_my_gender(getApplicationContext()).equalsIgnoreCase( getResources().getString(R.string.str_gender_spinner) ) && !helper_functions.get_my_gender(getApplicationContext()).equalsIgnoreCase( "" ) || !selected_gender.equalsIgnoreCase( getResources().getString(R.string.str_gender_spinner) ))
        {
            /**
             * show loading dialog
             */
                mLoading = new ProgressDialog(this);
                mLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mLoading.setMessage(getResources().getString(R.string.str_saving_ur_data));
                mLoading.setCancelable(false);
                mLoading.show();

                // This local String hides the user_number EditText field for the rest of the
                // block; the phone comes from storage, not from the field.
                String user_number = helper_functions.get_my_phone(getApplicationContext());

                Log.e("phone_number", " " + user_number);

                /**
                 * run thread
                 */
                new Thread( () -> {

                    // The server call runs off the UI thread, and only the dialog dismissal is
                    // posted back to it.
                    try {

                        /**
                         * submit profile info to server
                         */
                        helper_functions.submit_profile_to_server( this, nickname, user_number, email, nearby_text ,helper_functions.get_my_country_calling_code(this), selected_gender, lbl_fb_title.getText().toString(), lbl_tw_title.getText().toString(), "", "" );


                        runOnUiThread(() -> {

                            mLoading.dismiss();

                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }).start();

        }else {

            // Reached only when both parts of the test fail, that is, the header item is still
            // selected and there is no usable stored gender.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.str_data_missing));
            builder.setMessage(getResources().getString(R.string.str_enter_ur_gender));
            builder.setCancelable(true);
            builder.setPositiveButton(
                    getResources().getString(R.string.str_ok),
                    (dialog, which) -> dialog.dismiss());

            AlertDialog alert11 = builder.create();
            alert11.show();
        }

    }

    /**
     * Locks or unlocks the editable fields together; the locate row disappears entirely when
     * locked, so a location can only be fetched in edit mode.
     */
    public void enableDisableInputs(boolean dicision){
        txt_email.setEnabled(dicision);
        nearbytext.setEnabled(dicision);
        edt_pro_name.setEnabled(dicision);
        profile_picture.setEnabled(dicision);
        spinner_Gender.setEnabled(dicision);
        spinner_Gender.setClickable(dicision);
        txt_locate.setEnabled(dicision);

        int visibility = dicision ? View.VISIBLE : View.GONE;
        dv_locate.setVisibility(visibility);

    }

    /**
     * Builds one Gender per ls_gender entry: index 0 gets the male icon, index 1 the female icon,
     * and any later entry would get drawable 0. All of them use the grey #707070, darker than the
     * header's #e0e0e0.
     */
    public ArrayList<Gender> get_genders_list(){

        ArrayList<Gender> list = new ArrayList<Gender>();

        for(int i=0; i <= (ls_gender.size()-1); i++){

            Gender gender = new Gender();

            int drawable = 0;

            if(i == 0)drawable = R.drawable.ic_male;
            if(i == 1)drawable = R.drawable.ic_female;

            gender.setData(ls_gender.get(i), drawable, Color.parseColor("#707070"));

            list.add(gender);

        }

        return list;
    }

    /**
     * Draws the stored avatar bytes into the profile view, with R.drawable.profile as the error
     * placeholder.
     */
    public void fill_profile_info(){

        RequestOptions options = new RequestOptions().error(R.drawable.profile).centerCrop();
        Glide.with(this).asBitmap().load(helper_functions.get_my_profile_pic_array_byte(getApplicationContext())).apply(options).into(profile_picture);

    }

    /**
     * Sets the title and icon of the top bar; back closes this screen and the coins button opens
     * CoinsActivity on top of it.
     */
    public void topBarAction(){


        /**
         * change top bar title
         */
        ((TextView)findViewById(R.id.topBarTitle)).setText( getResources().getString(R.string.profile) );

        ((ImageView)findViewById(R.id.topBarAvatar)).setImageResource(R.drawable.profile_white);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MyProfileActivity.this, CoinsActivity.class);
                MyProfileActivity.this.startActivity(intent);

            }
        });

    }

    /**
     * Init google login reletaed works
     */
    private void init_google(){

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // The client is kept both for the sign-in intent and for sign-out in update_google_UI.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // A previously signed-in account shows the connected state at once, which also registers
        // that account with the server again.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        update_google_UI(account);

        dv_google.setOnClickListener((v) -> {

            startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);

        });

    }

    @Override
    public void onStart() {
        super.onStart();
        mAuth.getCurrentUser();
    }

    /**
     * update google sign in button ui
     */
    private void update_google_UI(GoogleSignInAccount account){

        // Views are looked up on each call, so the method can run again after sign-in or sign-out.
        lbl_g_title = findViewById(R.id.lbl_g_title);
        ImageView icon = findViewById(R.id.ic_g_icon);
        RelativeLayout dv_g_split = findViewById(R.id.dv_g_split);
        RelativeLayout dv_g_signout = findViewById(R.id.dv_g_signout);
        circular_gg_profile = findViewById(R.id.circular_gg_profile);

        // Null means signed out or a failed sign-in: the profile image, split line and sign-out
        // button hide, and the Google icon and connect text show.
        if(account == null)
        {
            circular_gg_profile.setVisibility(View.INVISIBLE);

            icon.setVisibility(View.VISIBLE);
            lbl_g_title.setText(R.string.connect_with_google);
            icon.setImageResource(R.drawable.ic_google_login);
            dv_g_split.setVisibility(View.INVISIBLE);

            dv_g_signout.setVisibility(View.INVISIBLE);
        }
        else
        {

            circular_gg_profile.setVisibility(View.VISIBLE);

            String google_user_id       =     account.getId();

            String google_token         =     account.getIdToken();
            // A missing ID token is sent as an empty string.
            if(google_token == null) google_token = "";

            String google_name          =     account.getDisplayName();
            String google_email         =     account.getEmail();

            String google_avatar        =     "";
            if(account.getPhotoUrl() != null)
                google_avatar     =     account.getPhotoUrl().toString();

            lbl_g_title.setText(account.getDisplayName());

            RequestOptions options = new RequestOptions().error(R.drawable.profilewhite).centerCrop().priority(Priority.HIGH);
            Glide.with(this).asBitmap().load(google_avatar).apply(options).into(circular_gg_profile);

            dv_g_split.setVisibility(View.VISIBLE);

            dv_g_signout.setVisibility(View.VISIBLE);

            // Once sign-out completes, the method runs again with null to restore the connect
            // state.
            dv_g_signout.setOnClickListener((v) -> {

                mGoogleSignInClient.signOut().addOnCompleteListener( this, (task) ->  {

                    update_google_UI(null);

                });

            });

            /**
             * send login info to server
             */
            String finalGoogle_token = google_token;
            // These copies are needed because both values are reassigned above, and a lambda can
            // only capture effectively final variables.
            String finalGoogle_avatar = google_avatar;
            // Registration runs on a background thread with source gp, then the coins-refresh
            // broadcast is sent from the UI thread.
            new Thread( () -> {

                    helper_functions.reg_user(
                            MyProfileActivity.this,
                            google_user_id,
                            finalGoogle_token,
                            google_name,
                            google_email,
                            finalGoogle_avatar,
                            "gp",
                            ref_source
                    );

                /**
                 * update ui
                 */
                runOnUiThread(() -> {

                        /**
                         * broadcast intent
                         */
                        broadcastIntent();

                });

            }).start();

        }

    }

    /**
     * handle the sign in result
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            update_google_UI(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            update_google_UI(null);
        }
    }

    /**
     * Sends an implicit broadcast with action should_refresh_my_coins_balance after each
     * registration attempt in update_google_UI.
     */
    public void broadcastIntent() {

        Intent intent = new Intent();
        intent.setAction("should_refresh_my_coins_balance");
        sendBroadcast(intent);
    }
}
