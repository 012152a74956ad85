/*
 * Robolectric tests of the profile screen: saving edits, the gender check, picking or shooting a
 * picture and cropping it, locating the user, account sign-in, and the change-number link. open()
 * starts the main screen so the device has a user id, keeps that user's backend account in me, and
 * then opens the profile. Each test taps through the screen and compares me, the stored
 * preferences and the started intents. Native graphics mode lets the cropper decode and write real
 * bitmaps.
 */
package com.jalriro.callerbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.jalriro.callerbook.cropper.CropImageActivity;
import com.jalriro.callerbook.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileTest extends BackendTestBase {

    /**
     * The backend account of the registered device, set by open() and read by each test once the
     * app's requests have landed.
     */
    private BackendServer.Account me;

    private MyProfileActivity open() {
        MainActivity main = startMain();
        me = server.account(helper_functions.get_current_uid(main));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // A condition that is true at once still idles the main looper for one round, so work the
        // profile posted on creation has run.
        waitFor(() -> true);
        return profile;
    }

    @Test
    public void aSaveReachesTheBackend() {
        // Gender is stored before the screen opens, because a save without one stops at a dialog,
        // as the next test shows.
        helper_functions.set_my_gender(org.robolectric.RuntimeEnvironment.getApplication(), "F");
        MyProfileActivity profile = open();
        profile.findViewById(R.id.rlEditUser).performClick();
        ((EditText) profile.findViewById(R.id.edt_pro_name)).setText("Ann New");
        ((EditText) profile.findViewById(R.id.txt_email)).setText("ann@example.com");
        ((EditText) profile.findViewById(R.id.nearbytext)).setText("1 New St");
        // The save is sent in the background, so the test waits for the account's name to change.
        profile.findViewById(R.id.rlSaveUser).performClick();
        waitFor(() -> me.name.equals("Ann New"));
        assertEquals("ann@example.com", me.email);
        assertEquals("1 New St", me.address);
        assertEquals("F", me.gender);
        assertEquals("Ann New", helper_functions.get_my_nickname(profile));
        // no Facebook or Twitter account is connected, so none is sent
        assertEquals("", server.last_params.get("/users/profileinfo").get("fb_acc"));
        assertEquals("", server.last_params.get("/users/profileinfo").get("twt_acc"));
    }

    @Test
    public void noGenderChosenGivesTheMissingGenderDialog() {
        MyProfileActivity profile = open();
        profile.findViewById(R.id.rlEditUser).performClick();
        // With no gender stored, saving shows the ask-for-gender dialog and the account's gender
        // stays empty.
        profile.findViewById(R.id.rlSaveUser).performClick();
        assertEquals(profile.getString(R.string.str_enter_ur_gender),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", me.gender);
    }

    @Test
    public void aPictureFromTheGalleryComesBackCroppedSquareStoredAndUploaded() throws Exception {
        MyProfileActivity profile = open();
        // A 30 by 20 PNG written to the cache directory is the picture the gallery returns.
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.findViewById(R.id.profile_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_gallery).performClick();
        ShadowActivity shadow = shadowOf(profile);
        // The gallery result is fed by hand to the request the profile started, which makes the
        // profile start the cropper next.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        Intent toCrop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // Cropping with no adjustment keeps a square of the shorter side: 30 by 20 becomes 20 by
        // 20.
        cropper.findViewById(R.id.crop_image_menu_crop).performClick();
        ShadowActivity cropped = shadowOf(cropper);
        // The cropper's result is handed back to the profile by hand; the profile stores the
        // picture and uploads it, and the account's pic must end up equal to the stored text.
        shadow.receiveResult(toCrop, cropped.getResultCode(), cropped.getResultIntent());

        Uri result = cropped.getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        Bitmap square;
        try (FileInputStream in = new FileInputStream(result.getPath())) {
            square = BitmapFactory.decodeStream(in);
        }
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        String stored = helper_functions.get_my_profile_pic_64(profile);
        assertFalse(stored.isEmpty());
        waitFor(() -> me.pic.equals(stored));
    }

    /** The device's geocoder knows one place. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        /**
         * Every lookup returns the same single address, whatever the coordinates or limit, so the
         * filled-in field can be checked exactly.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "10 Downing St, London");
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void locateFillsTheAddressFromTheKnownPositionOrAsksForThePermission() {
        MyProfileActivity profile = open();
        // Without location permission, the tap opens confirmLocationScreen instead of locating.
        profile.findViewById(R.id.dv_locate).performClick();
        assertEquals(confirmLocationScreen.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Granting both permissions, enabling GPS and giving it a last known position lets the
        // second tap use that position directly.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) profile.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        profile.findViewById(R.id.dv_locate).performClick();
        TextView nearby = profile.findViewById(R.id.nearbytext);
        waitFor(() -> nearby.getText().toString().equals("10 Downing St, London"));
        // The position also reaches the backend, stored as the string "51.5".
        waitFor(() -> me.lat.equals("51.5"));
    }

    @Test
    public void aGoogleSignInShowsTheAccountAndRegistersItAndTheCameraOpensOnceAllowedAndItsPictureLeavesItAndChangeNumberOpensVerification() {
        MyProfileActivity profile = open();
        profile.findViewById(R.id.dv_google).performClick();
        ShadowActivity shadow = shadowOf(profile);
        // The sign-in result arrives as the extras id, email and displayName; the display name
        // becomes the title and the id is sent to the backend.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", "g-42").putExtra("email", "ann@example.com").putExtra("displayName", "Ann G"));
        assertEquals("Ann G", ((TextView) profile.findViewById(R.id.lbl_g_title)).getText().toString());
        waitFor(() -> me.google_id.equals("g-42"));

        profile.findViewById(R.id.profile_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_camera).performClick();
        // The camera option first asks for permission. The test answers through
        // onRequestPermissionsResult itself: a denial gives a toast and no camera intent, and a
        // grant opens the camera.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // Earlier started intents are cleared, so the null check below sees only what the denial
        // started.
        shadow.clearNextStartedActivities();
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera access denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());
        // with camera access alone a tap opens the camera
        ShadowDialog.getLatestDialog().findViewById(R.id.open_camera).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the photo goes to the cropper from the app's own storage
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        // The photo bytes are registered under the EXTRA_OUTPUT uri from the camera intent, so
        // reading that uri yields a 30 by 20 PNG as if the camera had written it.
        shadowOf(profile.getContentResolver()).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(photo.toByteArray()));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Uri toCrop = shadow.getNextStartedActivityForResult().intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        // The cropper's source must lie under the app's cache directory, and the account title
        // must still be shown after the camera result.
        assertTrue(toCrop.getPath().startsWith(profile.getCacheDir().getPath()));
        assertEquals("Ann G", ((TextView) profile.findViewById(R.id.lbl_g_title)).getText().toString());

        profile.findViewById(R.id.btn_change_number).performClick();
        // Change number opens VerificationActivity.
        assertEquals(VerificationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
