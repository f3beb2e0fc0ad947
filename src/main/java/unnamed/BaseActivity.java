package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A FragmentActivity, so that the colour dialog can show on it.
 */
public class BaseActivity extends FragmentActivity {
}
