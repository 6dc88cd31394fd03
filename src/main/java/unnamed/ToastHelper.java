package unnamed;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastHelper {
    private static Field tnField;
    private static Field handlerField;
    private static Field paramsField;
    private static Method getParamsMethod;
    public static boolean dispatchFailed;

    static {
        try {
            tnField = Toast.class.getDeclaredField(com.st.core.StringDecoder.decode(""));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(com.st.core
                    .StringDecoder.decode(""));
            handlerField.setAccessible(true);

            paramsField = tnField.getType().getDeclaredField(com.st.core
                    .StringDecoder.decode(""));
            paramsField.setAccessible(true);
        } catch (Exception e) {
        }

        try {
            getParamsMethod = Toast.class.getDeclaredMethod(com.st.core
                    .StringDecoder.decode(""));
        } catch (Exception e) {
        }
    }

    public static void setPassThrough(Toast toast) {
        WindowManager.LayoutParams params = getLayoutParams(toast);
        if (params != null) {
            params.format = PixelFormat.TRANSLUCENT;
            params.flags |= WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE;
        }

    }

    public static void makeInvisible(Toast toast) {
        WindowManager.LayoutParams params = getLayoutParams(toast);
        if (params != null) {
            params.format = PixelFormat.TRANSLUCENT;
            params.width = 3;
            params.height = 3;
            params.flags = android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }

    public static void makeNotFocusable(Toast toast) {
        WindowManager.LayoutParams params = getLayoutParams(toast);
        if (params != null) {
            params.format = PixelFormat.TRANSLUCENT;
            params.width = 3;
            params.height = 3;
            params.flags = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }

    private static WindowManager.LayoutParams getLayoutParams(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            final Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
            return (WindowManager.LayoutParams) paramsField.get(tn);
        } catch (Exception e) {
        }

        try {
            return (WindowManager.LayoutParams) getParamsMethod.invoke(toast);
        } catch (Exception e) {
        }

        return null;
    }

    private static class SafeHandler extends Handler {

        private Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                dispatchFailed = true;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }

}
