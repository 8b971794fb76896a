/*
 * Builds a chat input bar by inflating chat_tool_box into itself. It drives a text box, a send
 * button and one collapsible panel (mPanel), which holds either the emoji grid plus an image-face
 * grid or the picture/camera function row. Every user action goes to the single
 * OnOperationListener; while that listener is null, send, emoji, face and function clicks do
 * nothing. Opening a panel hides the soft keyboard, and both opening a panel and tapping the text
 * box post "1" on the default EventBus. The face grid stays empty until setFaceData fills it.
 */
package com.example.youjia.Chitchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.youjia.Chitchat.bean.Emojicon;
import com.example.youjia.Chitchat.bean.Faceicon;
import com.example.youjia.Chitchat.emoji.DisplayRules;
import com.example.youjia.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天输入框：文字输入与发送、表情面板（emoji + 图片表情）、功能面板（选择图片、拍照）
 */
public class KJChatKeyboard extends LinearLayout {
    /**
     * 表情面板最后一格为退格
     */
    private static final String BACKSPACE = "⌫";

    private EditText mEditText;
    private Button mBtnSend;
    private TextView mBtnEmoji;
    private TextView mBtnMore;
    private LinearLayout mPanel;
    private LinearLayout mEmojiLayout;
    private GridView mFaceGrid;
    private LinearLayout mFunctionLayout;
    /**
     * Null until setOnOperationListener is called; every click handler checks it before
     * forwarding.
     */
    private OnOperationListener listener;
    /**
     * Filled once in initEmoji with every entry of DisplayRules.getAllByType followed by the
     * backspace entry, so the last index is always backspace.
     */
    private final List<Emojicon> mEmojiList = new ArrayList<>();
    /**
     * Face image paths copied in by setFaceData and read directly by mFaceAdapter, so any change
     * must be followed by notifyDataSetChanged.
     */
    private final List<String> mFaceList = new ArrayList<>();
    private BaseAdapter mFaceAdapter;

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout's views under this LinearLayout, which is what lets
        // the findViewById calls below find them; they must stay after this inflate.
        LayoutInflater.from(context).inflate(R.layout.chat_tool_box, this, true);
        mEditText = findViewById(R.id.chat_edit_text);
        mBtnSend = findViewById(R.id.chat_btn_send);
        mBtnEmoji = findViewById(R.id.chat_btn_emoji);
        mBtnMore = findViewById(R.id.chat_btn_more);
        mPanel = findViewById(R.id.chat_panel);
        mEmojiLayout = findViewById(R.id.chat_emoji_layout);
        mFaceGrid = findViewById(R.id.chat_face_grid);
        mFunctionLayout = findViewById(R.id.chat_function_layout);
        // Both grid setups use the views looked up above, so they must run after those lookups.
        initEmoji();
        initFace();

        mBtnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the typed text is kept, because clearing only follows a send;
                // empty text is passed on as an empty string without any check here.
                if (listener != null) {
                    String content = mEditText.getText().toString();
                    listener.send(content);
                    // 发送后清空输入框
                    mEditText.setText("");
                }
            }
        });
        mBtnEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mEmojiLayout);
            }
        });
        mBtnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mFunctionLayout);
            }
        });
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击输入框：收起面板，列表滚动到最新消息
                hideLayout();
                // togglePanel posts the same event, so subscribers receive it both when the text
                // box is tapped and when a panel opens.
                EventBus.getDefault().post("1");
            }
        });
        // Function ids given to the listener are 0 for this picture button and 1 for the camera
        // button below.
        findViewById(R.id.chat_function_pic).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectedFunction(0);
                }
            }
        });
        findViewById(R.id.chat_function_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectedFunction(1);
                }
            }
        });
    }

    /**
     * Fills mEmojiList and binds the emoji grid; it is called once from the constructor, and a
     * second call would append another full copy.
     */
    private void initEmoji() {
        mEmojiList.addAll(DisplayRules.getAllByType());
        mEmojiList.add(new Emojicon(BACKSPACE));
        GridView grid = findViewById(R.id.chat_emoji_grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mEmojiList.size();
            }

            @Override
            public Object getItem(int position) {
                return mEmojiList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled TextView when one is given, otherwise creates a new centred
                // 24sp cell; each cell shows the Emojicon's value text.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv.setText(mEmojiList.get(position).getValue());
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            Emojicon emojicon = mEmojiList.get(position);
            // The last position is the BACKSPACE entry; for example, with 40 emojis the list has
            // 41 items and position 40 goes to selectedBackSpace.
            if (position == mEmojiList.size() - 1) {
                listener.selectedBackSpace(emojicon);
            } else {
                listener.selectedEmoji(emojicon);
            }
        });
    }

    /**
     * The adapter is kept in a field so setFaceData can refresh it later.
     */
    private void initFace() {
        mFaceAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mFaceList.size();
            }

            @Override
            public Object getItem(int position) {
                return mFaceList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // Converts 56dp to pixels for the screen density to make square cells; at density
                // 2.0 each cell is 112×112 px.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                Glide.with(parent.getContext()).load(mFaceList.get(position)).into(iv);
                return iv;
            }
        };
        mFaceGrid.setAdapter(mFaceAdapter);
        mFaceGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // Each click wraps the path of that cell in a new Faceicon.
                listener.selectedFace(new Faceicon(mFaceList.get(position)));
            }
        });
    }

    /**
     * 打开/收起一个面板（表情或功能），打开时收起软键盘
     */
    private void togglePanel(View content) {
        // Clicking the button of the panel already on screen closes it. If the emoji panel is
        // shown and "more" is pressed, the function layout is GONE, so the code falls through and
        // switches the content instead.
        if (isShow() && content.getVisibility() == VISIBLE) {
            hideLayout();
            return;
        }
        // The soft keyboard is hidden first, so the panel takes its place instead of appearing
        // beside it.
        hideKeyboard(getContext());
        // After this pair, exactly one of the two content layouts is visible inside mPanel.
        mEmojiLayout.setVisibility(content == mEmojiLayout ? VISIBLE : GONE);
        mFunctionLayout.setVisibility(content == mFunctionLayout ? VISIBLE : GONE);
        mPanel.setVisibility(VISIBLE);
        EventBus.getDefault().post("1");
    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.listener = onOperationListener;
    }

    public EditText getEditTextBox() {
        return mEditText;
    }

    /**
     * 图片表情（文件路径），为空时不显示图片表情区域
     */
    public void setFaceData(List<String> faceData) {
        // Clearing comes first, so passing null or an empty list removes all faces and hides the
        // grid.
        mFaceList.clear();
        if (faceData != null) {
            mFaceList.addAll(faceData);
        }
        mFaceGrid.setVisibility(mFaceList.isEmpty() ? GONE : VISIBLE);
        // Needed because the adapter reads mFaceList directly; without this call the grid keeps
        // showing old cells.
        mFaceAdapter.notifyDataSetChanged();
    }

    /**
     * 表情或功能面板是否在显示
     */
    public boolean isShow() {
        // A hidden mPanel means neither content layout is on screen, whatever their own
        // visibility.
        return mPanel.getVisibility() == VISIBLE;
    }

    /**
     * Only the outer panel is hidden; the inner layouts keep their visibility until togglePanel
     * sets them again.
     */
    public void hideLayout() {
        mPanel.setVisibility(GONE);
    }

    /**
     * Uses the text box's window token, so the call has an effect only while this view is attached
     * to a window.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
