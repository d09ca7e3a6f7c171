package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Each screen adds its own fragment in onCreate; the support fragment
 * manager, the action bar support (onSupportNavigateUp) and the dispatch of key events come from
 * AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
