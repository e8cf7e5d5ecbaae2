/*
 * Keeps one highlighted segment at the start of the edit field and treats it as a unit. setObject
 * wraps the object's text in its rule string and inserts it plus a space at position 0. The text
 * watcher then colors every occurrence of that text. onSelectionChanged pushes the caret out of
 * the segment, and a backspace that reaches it first selects the whole segment so that the next
 * deletion removes it. The current object is dropped by the watcher when the field empties, and by
 * getObject once its text is gone from the field.
 */
package com.im.zhsy.view.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.im.zhsy.R;

/*在文本开头插入一个点选对象文段并高亮显示
**onSelectionChanged方法手动拦截光标点选到本文段时，强制光标移到本文段末尾位置避免启动光标拖拽
**init方法监听EditText内容发生改变的动作，回删时整段选中对象文段
* */
public class TEditText extends AppCompatEditText {

    private static final int FOREGROUND_COLOR = Color.parseColor("#e22829");
    private static final int BACKGROUND_COLOR = Color.parseColor("#f4f4f4");


    private int mForegroundColor = FOREGROUND_COLOR;

    private int mBackgroundColor = BACKGROUND_COLOR;

    /**
     * Text length after the last change the watcher fully processed; a shorter new length marks a
     * deletion. The early returns in the watcher leave it unchanged.
     */
    private int preTextLength = 0;

    ForegroundColorSpan colorSpan;
    /**
     * Once set, its text already includes the rule string on both sides, and all searches below
     * match that wrapped form.
     */
    private TObject tObject;

    public TEditText(Context context) {
        this(context,null);
    }

    public TEditText(Context context, AttributeSet attrs) {
        this(context,attrs, R.attr.editTextStyle);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.TEditText);
        // Styleable index 0 overrides the background color and index 1 the foreground color;
        // attributes that are absent keep the defaults above.
        mBackgroundColor = arr.getColor(0,mBackgroundColor);
        mForegroundColor = arr.getColor(1,mForegroundColor);
        arr.recycle();
        init();
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if(tObject == null) {
            return;
        }
        int istringstart= 0;
        String TobjectString = tObject.getObjectText();
        int count = getText().toString().length();
        int startIndex = 0;
        int endIndex = 0;

        // For each occurrence, a caret strictly inside it or at its end moves past the trailing
        // space, or to the segment end when no character follows. Example: in "#ab# hi" with
        // segment "#ab#", a tap at 2 matches the occurrence 0..4 and moves the caret to 5.
        while ((istringstart = getText().toString().indexOf(TobjectString, startIndex)) != -1) {
            startIndex = istringstart + TobjectString.length();
            endIndex = startIndex;
            // A caret exactly at an occurrence's start is left where it is.
            if(selStart > istringstart && selStart <= endIndex){
                if (endIndex+1 > count){
                    setSelection(endIndex);
                }else{
                    setSelection(endIndex+1);
                }
                return;
            }

        }
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                Editable mText = getText();
                int currentTextLength = text.toString().length(); //当前文长度

                if(currentTextLength<preTextLength){//回删操作，判断是否连续删除
                    //selectionStart默认为0，调用setSelection()方法可改变此值
                    int selectionStart = getSelectionStart();
                    int selectionEnd = getSelectionEnd();
                    // If the selection still spans exactly the segment text, the object is
                    // dropped; either way the watcher returns without updating preTextLength.
                    if (selectionStart != selectionEnd){//选中部分
                        //是否非法TObject,非法则清空
                        String text2 = getText().toString().substring(selectionStart,selectionEnd);
                        //如果等于，为非法TObject,清空Object值
                        if(tObject != null && text2.equals(tObject.getObjectText())){
                            tObject = null;
                        }
                        return;
                    }
                    else if(tObject != null) {
                        String objectText = tObject.getObjectText();//获取被点选部分字符串
                        int lastbgcindex = 0;//上一次匹配第一个字符位置
                        lastbgcindex = getText().toString().indexOf(objectText, 0);
                        if (lastbgcindex != -1) {
                            // A backspace that leaves the caret inside the first occurrence, or at
                            // its end, does not delete the segment piecemeal. It selects the whole
                            // segment and gives it the background color, so the next backspace
                            // removes it. Example: deleting the space in "#ab# hi" leaves the
                            // caret at 4, which selects 0..4. A caret at 0 is excluded.
                            if (selectionStart != 0 && (selectionStart >= lastbgcindex && selectionStart <= lastbgcindex + objectText.length())) {//直接删除非法Object文段
                                setSelection(lastbgcindex, lastbgcindex + objectText.length());//选中点选文段
                                mText.setSpan(new BackgroundColorSpan(mBackgroundColor), lastbgcindex, lastbgcindex + objectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//重新选中
                                return;
                            } else {//普通文字一般删除
                                lastbgcindex += objectText.length();
                            }
                        }
                    }
                }
                //刷新前长度
                preTextLength = currentTextLength;

                // Reapplies the foreground color after every change that reaches here, including
                // insertions.
                refreshEditTextUI(mText.toString());
            }
        });
    }
    /**
     *  为文本中所有点选的Object文段设置前景色
     * @param textString 更改后UI状态的文本
     * */
    private void refreshEditTextUI(String textString){
        if(tObject == null) {
            return;
        }

        // An empty field cannot hold the segment, so the object is dropped.
        if(TextUtils.isEmpty(textString)) {
            tObject=null;
            return;
        }
        Editable mText = getText();
        int Tlength = mText.length();
        String objectText = tObject.getObjectText();
        int lastbgcindex = 0;//上一次匹配第一个字符位置
        int nowindex = 0;//本次匹配第一个字符位置
        // Each match adds a new foreground span and the search resumes after it. setObject rejects
        // an empty text or rule, so the segment is never empty here and the loop always advances.
        while (lastbgcindex <= length() && (nowindex = textString.indexOf(objectText, lastbgcindex)) != -1) {
            colorSpan = new ForegroundColorSpan(mForegroundColor);
            mText.setSpan(colorSpan, nowindex, nowindex + objectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastbgcindex = nowindex + objectText.length();
        }
    }

    /**
     * 设置点选的Object
     * @param tObject 点选的对象
     * */
    public void setObject(TObject tObject) {

        Editable mText = getText();

        if (this.tObject != null) {
            try {
                // Removes the previous segment and its trailing space wherever it now starts; a
                // failure is only printed.
                String oldText = this.tObject.getObjectText();
                int oldIndex = mText.toString().indexOf(oldText);
                if (oldIndex != -1) {
                    // Math.min keeps the end in range when the segment is last in the field and no
                    // space follows it.
                    mText.replace(oldIndex, Math.min(oldIndex + oldText.length() + 1, mText.length()), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.tObject = null;


        // Passing null therefore only removes the current segment.
        if(tObject == null) {
            return;
        }
        String cursor = tObject.getObjectRule();
        String objectText = tObject.getObjectText();
        // An empty text or rule leaves the field without a segment, since the old one is already
        // removed.
        if (TextUtils.isEmpty(objectText)|| TextUtils.isEmpty(cursor)) {
            return;
        }
        String tObjectString = cursor+objectText+cursor;
        //加入标识符号
        tObject.setObjectText(tObjectString);
        this.tObject = tObject;
        //引发内容改变，高亮被点选文段
        if (getSelectionStart() >= 0) {

            // The insertion fires the watcher, which records the longer length and colors the new
            // segment. getSelectionStart() is -1 when the field has no selection; then nothing is
            // inserted, although the object is still stored.
            mText.insert(0, tObjectString+" ");
            setSelection(getSelectionStart());
        }
    }

    public TObject getObject() {
        // A segment whose text is nowhere in the field any more is treated as gone and cleared
        // before returning.
        if (tObject != null && !getText().toString().contains(tObject.getObjectText())) {
            tObject = null;
        }
        return tObject;
    }

}
