/*
 * Draws a row of fixed-size digit boxes and acts as its own text editor. Digits reach the buffer
 * either as hardware key events through onKeyDown or from the soft keyboard through the connection
 * made in onCreateInputConnection. Both paths go through add and delete, which change the buffer,
 * redraw and notify the listener. onMeasure asks for one 44dp box per digit with 8dp gaps, and
 * onDraw fits and centres the boxes in whatever size it gets.
 */
package com.example.youjia.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.example.youjia.R;

/**
 * 验证码/支付密码输入框：一排格子，每格一位数字（数字键盘输入，删除键退格）。
 * 每次改动回调 passwordChange，填满时回调 passwordComplete，回车回调 keyEnterPress。
 * showLine(1) 把格子标成错误色（验证码错误时），showLine(2) 恢复正常。
 * 属性 passwordLength（格数，默认 6）、cipherEnable（true 显示圆点，false 显示数字，默认 true）。
 */
public class PasswordView extends View {

    /** showLine 的参数：错误 */
    public static final int LINE_ERROR = 1;
    /** showLine 的参数：正常 */
    public static final int LINE_NORMAL = 2;

    private final int passwordLength;
    private final boolean cipherEnable;
    private final StringBuilder password = new StringBuilder();
    int lineState = LINE_NORMAL;
    private PasswordListener passwordListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        int length = 6;
        boolean cipher = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
            length = a.getInt(R.styleable.PasswordView_passwordLength, 6);
            cipher = a.getBoolean(R.styleable.PasswordView_cipherEnable, true);
            a.recycle();
        }
        // At least one box, so the size and gap arithmetic in onMeasure and onDraw never divides
        // by zero or goes negative.
        passwordLength = Math.max(1, length);
        cipherEnable = cipher;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Focus is needed for key events and for the input method to attach to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * 1 = 错误（格子标红），2 = 正常。
     */
    public void showLine(int state) {
        // onDraw only tests for LINE_ERROR, so any other value draws the normal colours.
        lineState = state;
        invalidate();
    }

    /**
     * 清空已输入的内容。
     */
    public void cleanData() {
        // Clears without calling passwordChange; only the drawing is updated.
        password.setLength(0);
        invalidate();
    }

    private void add(char digit) {
        // Digits past the last box are dropped.
        if (password.length() >= passwordLength) {
            return;
        }
        password.append(digit);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
        // On the last digit passwordChange fires first, then the keyboard is hidden, then
        // passwordComplete fires.
        if (password.length() == passwordLength) {
            hideKeyboard();
            if (passwordListener != null) {
                passwordListener.passwordComplete(password.toString());
            }
        }
    }

    private void delete() {
        // Deleting from an empty buffer does nothing and sends no callback.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0-9 are consecutive, so KEYCODE_7 maps to '0' + 7 = '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                // Enter reports the current text and whether every box is filled, and is always
                // consumed.
                passwordListener.keyEnterPress(password.toString(), password.length() == passwordLength);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press requests focus and opens the keyboard; returning true for every action
        // keeps the rest of the gesture on this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method framework that this view accepts text, so showSoftInput opens a
        // keyboard for it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text may carry several characters, and non-digits are skipped: "12a3"
                // adds 1, 2 and 3 until the boxes are full.
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        add(c);
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes beforeLength digits but at least one, so a delete request with a zero
                // length still backspaces once.
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    delete();
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (44 * density);
        int gap = (int) (8 * density);
        // Six boxes at density 1 ask for 6 × 44 + 5 × 8 = 304 px by 44 px, subject to the parent's
        // limits.
        int width = resolveSize(passwordLength * size + (passwordLength - 1) * gap, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        // Box side is the smaller of the height and the width left after the gaps, divided per
        // box. Example at density 1 in a 400 x 44 view with six boxes: (400 - 40) / 6 = 60, so the
        // side is 44, the total is 304 and the left margin is 48.
        float size = Math.min(getHeight(), (getWidth() - gap * (passwordLength - 1)) / passwordLength);
        if (size <= 0) {
            return;
        }
        float total = passwordLength * size + (passwordLength - 1) * gap;
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - size) / 2;
        int normal = Color.parseColor("#B4B4B4");
        int error = Color.parseColor("#F44336");
        int current = Color.parseColor("#FD7D18");
        for (int i = 0; i < passwordLength; i++) {
            cell.set(left + i * (size + gap), top, left + i * (size + gap) + size, top + size);
            if (lineState == LINE_ERROR) {
                borderPaint.setColor(error);
            } else {
                // The box whose index equals the buffer length, which is the next one to fill, is
                // orange; when the buffer is full no box matches. The error state overrides every
                // box.
                borderPaint.setColor(i == password.length() ? current : normal);
            }
            canvas.drawRoundRect(cell, 4 * density, 4 * density, borderPaint);
            if (i < password.length()) {
                if (cipherEnable) {
                    // Cipher mode draws a 5dp dot in the text colour instead of the digit.
                    canvas.drawCircle(cell.centerX(), cell.centerY(), 5 * density, textPaint);
                } else {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // ascent is negative, so subtracting the half-sum of ascent and descent puts
                    // the glyphs' vertical middle at the box centre.
                    canvas.drawText(String.valueOf(password.charAt(i)), cell.centerX(),
                            cell.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
                }
            }
        }
    }

    public interface PasswordListener {
        /** 内容改变（输入或删除一位） */
        void passwordChange(String password);

        /** 所有格子都填满 */
        void passwordComplete(String password);

        /** 按下回车；isComplete 表示是否已填满 */
        void keyEnterPress(String password, boolean isComplete);
    }
}
