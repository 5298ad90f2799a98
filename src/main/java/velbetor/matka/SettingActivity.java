/*
 * Shows one switch bound to the boolean stored under the key "true" in Mypreference, the same flag
 * MainActivity turns on at first launch. The switch starts from the stored value and every toggle
 * writes straight back; the back button, the only view routed through onClick, closes the screen.
 */
package velbetor.matka;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import velbetor.matka.Internal_storage.Mypreference;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back_btn;
    private Mypreference mypreference;
    private Switch noti_switch;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mypreference = new Mypreference(this);
        noti_switch = findViewById(R.id.noti_switch);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write back to preferences.
        noti_switch.setChecked(mypreference.getBoolean("true"));
        noti_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mypreference.setBoolean("true", isChecked);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
