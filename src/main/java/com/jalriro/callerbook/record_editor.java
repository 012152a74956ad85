/*
 * Reads the record id, its current name and the action from the Intent, and shows either the
 * rename form or the delete form. Both forms end in submit, which calls
 * helper_functions.edit_a_name on a worker thread. Back on the main thread, submit thanks the user
 * for an accepted rename and reruns the open SearchResult query when the reply is "1". Then it
 * closes the screen.
 */
package com.jalriro.callerbook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriro.callerbook.helpers.helper_functions;

/**
 * Renames ("act" "edt") or deletes ("del") one of the user's own records ("rec_id", shown under
 * "str_old_name") at the backend through helper_functions.edit_a_name.
 */
public class record_editor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_editor);

        String old_name = getIntent().getStringExtra("str_old_name");
        String rec_id = getIntent().getStringExtra("rec_id");
        // Any "act" other than "del", including none, opens the rename form.
        boolean delete = "del".equals(getIntent().getStringExtra("act"));

        findViewById(R.id.edit_my_record_container).setVisibility(delete ? View.GONE : View.VISIBLE);
        findViewById(R.id.delete_my_record_container).setVisibility(delete ? View.VISIBLE : View.GONE);
        findViewById(R.id.dv_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_old_name)).setText(old_name);
        EditText txt_new_name = findViewById(R.id.txt_new_name);

        findViewById(R.id.btn_submit_eit_user).setOnClickListener(v -> {
            String new_name = txt_new_name.getText().toString().trim();
            // A blank or whitespace-only name does nothing, so the backend never receives an empty
            // rename.
            if (new_name.isEmpty()) return;
            submit(rec_id, old_name, new_name, "edt");
        });

        // Deletion waits for the dialog's yes, then sends an empty new name with "del".
        findViewById(R.id.btn_submit_dlt_user).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.str_are_you_sure_you_want_to_delete)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> submit(rec_id, old_name, "", "del"))
                .setNegativeButton(R.string.str_no, null)
                .show());
    }

    void submit(String rec_id, String old_name, String new_name, String act) {
        new Thread(() -> {
            // Only the reply "1" counts as accepted; any other reply, or null, leaves the list as
            // it was.
            boolean accepted = "1".equals(helper_functions.edit_a_name(getApplicationContext(), rec_id, old_name, new_name, act));
            runOnUiThread(() -> {
                if (accepted && act.equals("edt"))
                    Toast.makeText(this, R.string.str_thx_changing_name, Toast.LENGTH_SHORT).show();
                // The refresh goes through SearchResult's static instance, so it happens only when
                // that screen has been created.
                if (accepted && SearchResult.cur_instance != null)
                    SearchResult.cur_instance.run_query();
                // The screen closes whether or not the change was accepted; a failure shows no
                // message.
                finish();
            });
        }).start();
    }
}
