/*
 * Wraps a single-line AppCompatEditText in a FrameLayout and passes its events to callbacks that
 * the owner registers. A search trims the text; when anything is left, it hides the keyboard and
 * then hands the query on. A touch reports when the finger lifts but does not consume the event,
 * so the field still focuses and places its cursor. Every text change is pushed to the registered
 * LiveData, and that includes changes made through setText. The listeners read the callback fields
 * when an event happens, so a callback set after construction is still used.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData

/**
 * A one-line search field: the search key gives the query to [setOnSearch], a touch on the field
 * to [setOnClickEvent], and each change of the text goes to the LiveData of [setTextChanged].
 * The hashtag of the query being shown is kept beside the text.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * setSingleLine makes the enter key act as the search action instead of inserting a newline,
     * and clearing the background lets the host layout's styling show through.
     */
    private val editText = AppCompatEditText(context).apply {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        background = null
    }
    /**
     * Only stored for callers to read back through getCurrentHashTags; nothing in this view reads
     * it.
     */
    private var currentHashTags: String? = null
    private var onSearch: ((String) -> Unit)? = null
    private var onClickEvent: (() -> Unit)? = null
    /**
     * Fed with value rather than postValue, which is fine because TextWatcher callbacks run on the
     * main thread.
     */
    private var textChanged: MutableLiveData<String>? = null

    val text: String? get() = editText.text?.toString()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Other IME actions return false, so their default handling still runs. A search returns
        // true even when the query is blank. For example, " cat " sends "cat", while "   " sends
        // nothing and leaves the keyboard up.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val query = text?.trim().orEmpty()
            if (query.isNotEmpty()) {
                setShowKeyboard(false)
                onSearch?.invoke(query)
            }
            true
        }
        // Fires only on ACTION_UP, so once per tap. Returning false leaves focus and cursor
        // handling to the EditText.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) onClickEvent?.invoke()
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent on as an empty string.
                textChanged?.value = s?.toString().orEmpty()
            }
        })
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
        // Puts the cursor at the end so that further typing appends to the text.
        editText.setSelection(editText.length())
    }

    fun setCurrentHashTags(hashTags: String?) {
        currentHashTags = hashTags
    }

    fun getCurrentHashTags(): String? = currentHashTags

    fun setOnSearch(onSearch: (String) -> Unit) {
        this.onSearch = onSearch
    }

    fun setOnClickEvent(onClickEvent: () -> Unit) {
        this.onClickEvent = onClickEvent
    }

    fun setTextChanged(textChanged: MutableLiveData<String>?) {
        this.textChanged = textChanged
    }

    /**
     * Showing requests focus first, because showSoftInput works on the focused view. Hiding clears
     * focus so the field stops taking key input.
     */
    fun setShowKeyboard(show: Boolean) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            editText.requestFocus()
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            editText.clearFocus()
            manager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }
}
