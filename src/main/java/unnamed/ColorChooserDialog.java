package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * Hands on to colorpicker's ColorPickerDialog.
 */
public class ColorChooserDialog {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();

        public Builder setDialogType(int dialogType) {
            this.builder.setDialogType(dialogType);
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.builder.setDialogId(dialogId);
            return this;
        }

        public Builder setAlphaEnabled(boolean alphaEnabled) {
            this.builder.setShowAlphaSlider(alphaEnabled);
            return this;
        }

        public Builder setColor(int color) {
            this.builder.setColor(color);
            return this;
        }

        /**
         * The activity is to be a ColorChooserListener, which hears the chosen colour.
         */
        public void show(FragmentActivity activity) {
            this.builder.show(activity);
        }
    }
}
