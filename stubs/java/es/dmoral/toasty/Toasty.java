// Stand-in for Toasty (es.dmoral.toasty): only the members this project calls.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Plain android.widget.Toast objects with the message. Where the platform still gives a toast a
 * view, it gets the kind's colour and icon and the configured typeface, size and direction.
 */
public class Toasty {
    private static Typeface typeface;
    private static int textSize = -1;
    private static boolean tintIcon = true;
    private static boolean allowQueue = true;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static boolean isRTL;
    private static Toast lastToast;

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, 0, 0);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, 0xFFFFA900, withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, 0xFF388E3C, withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color, int iconId) {
        // Toasty inflates its own layout and sets it as the toast's view, so its colour and icon
        // always show; here they appear only when makeText's toast still returns a view from
        // getView.
        Toast toast = Toast.makeText(context, message, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        if (text != null) {
            if (color != 0 && view.getBackground() != null) {
                view.getBackground().setTint(color);
                text.setTextColor(Color.WHITE);
            }
            if (typeface != null) {
                text.setTypeface(typeface);
            }
            if (textSize > 0) {
                text.setTextSize(textSize);
            }
            if (iconId != 0) {
                Drawable icon = ContextCompat.getDrawable(context, iconId).mutate();
                if (tintIcon) {
                    icon.setTint(text.getCurrentTextColor());
                }
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            }
            view.setLayoutDirection(isRTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    /** Settings gathered by the chain and made current by apply(). */
    public static class Config {
        private Typeface typeface = Toasty.typeface;
        private int textSize = Toasty.textSize;
        private boolean tintIcon = Toasty.tintIcon;
        private boolean allowQueue = Toasty.allowQueue;
        private int gravity = Toasty.gravity;
        private int xOffset = Toasty.xOffset;
        private int yOffset = Toasty.yOffset;
        private boolean isRTL = Toasty.isRTL;

        public static Config getInstance() {
            return new Config();
        }

        public Config tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public Config setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        /** The platform toast follows the system theme by itself. */
        public Config supportDarkTheme(boolean supportDarkTheme) {
            return this;
        }

        public Config setRTL(boolean isRTL) {
            this.isRTL = isRTL;
            return this;
        }

        public void apply() {
            Toasty.typeface = typeface;
            Toasty.textSize = textSize;
            Toasty.tintIcon = tintIcon;
            Toasty.allowQueue = allowQueue;
            Toasty.gravity = gravity;
            Toasty.xOffset = xOffset;
            Toasty.yOffset = yOffset;
            Toasty.isRTL = isRTL;
        }
    }
}
