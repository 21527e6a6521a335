/*
 * A search toolbar built on RtlToolbar that switches between a title row and a search field.
 * Tapping the search area opens the field and refills it with the last query. Submitting saves the
 * typed text and closes the field, then passes the text to the owner's callback and shows it as
 * the title. Owners register plain Kotlin lambdas through the setters, which replace no-op
 * defaults. The class also swaps the navigation icon and can pause and restore the app-bar scroll
 * flags.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.ScreenUtils

import com.lorvotro.mobile.R
import com.lorvotro.mobile.utils.UserSession

class SearchBarLayout : RtlToolbar {

    private var searchOpen: Boolean = false
    /**
     * Holds the last non-zero scroll flags so restoreScrolling can put them back.
     */
    private var savedScrollFlags: Int = 0
    private var defaultTitle: String
    private var title: String
    private var selectedLocation: String

    /**
     * Each callback starts as a no-op, so events before a setter call do nothing and need no null
     * checks.
     */
    private var onTextChange: (String) -> Unit = {}
    private var onBackClick: () -> Unit = {}
    private var onSubmit: (String) -> Boolean = { false }
    private var onLocationClick: () -> Unit = {}
    private var onSearchOpened: () -> Unit = {}

    private var query: String = ""

    private var committedQuery: String = ""

    // The views of layout_search_bar (looked up where the synthetic accessors were).
    private val homeImageView: ImageView get() = findViewById<ImageView>(R.id.homeImageView)!!
    private val titleTextView: TextView get() = findViewById<TextView>(R.id.titleTextView)!!
    private val searchEditText: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.searchEditText)!!
    private val searchLayout: View get() = findViewById<View>(R.id.searchLayout)!!
    private val searchBackArrowButton: View get() = findViewById<View>(R.id.searchBackArrowButton)!!
    private val searchClearButton: View get() = findViewById<View>(R.id.searchClearButton)!!
    private val locationIcon: View get() = findViewById<ImageView>(R.id.locationIcon)!!
    private val selectedLocationName: TextView get() = findViewById<TextView>(R.id.selectedLocationName)!!
    private val searchGroup: View get() = findViewById<View>(R.id.searchGroup)!!

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        defaultTitle = context.getString(R.string.search_inside_lorvotro)
        title = defaultTitle
        selectedLocation = context.getString(R.string.all_of_iran)

        // Inflation must come before any view getter is used below.
        Toolbar.inflate(context, R.layout.layout_search_bar, this)

        homeImageView.contentDescription = "main menu"
        titleTextView.text = title
        setContentInsetsAbsolute(0, 0)

        // The listener returns whatever onSubmit returns, so the owner decides whether the editor
        // action counts as handled; the title is set from the query either way.
        searchEditText.setOnEditorActionListener { _, _, _ ->
            query = searchEditText.text.toString()

            // Closing first clears the field, so query must be read from the field before this
            // call.
            setSearchOpen(false)

            onSubmit(query).also {
                setTitle(query)
            }
        }
        searchLayout.setOnClickListener {
            setSearchOpen(true)
        }
        searchBackArrowButton.setOnClickListener {
            setSearchOpen(false)

            onBackClick()
        }
        searchClearButton.setOnClickListener {
            searchEditText.setText("")
        }
        locationIcon.setOnClickListener {
            onLocationClick()
        }
        selectedLocationName.setOnClickListener {
            onLocationClick()
        }

        // Only onTextChanged is forwarded, which includes the clear done when the search closes.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        //check for notification icon
        if (UserSession.notificationBadgeCount() != 0 || UserSession.messageBadgeCount() != 0 || UserSession.updateBadgeCount() != 0) {
            updateNavIcon(NavIconType.NOTIFY)
        }
    }

    fun setOnBackClick(listener: () -> Unit) {
        onBackClick = listener
    }

    fun setOnLocationClick(listener: () -> Unit) {
        onLocationClick = listener
    }

    fun setOnSearchOpened(listener: () -> Unit) {
        onSearchOpened = listener
    }

    fun setOnSubmit(listener: (query: String) -> Boolean) {
        onSubmit = listener
    }

    fun setOnTextChange(listener: (query: String) -> Unit) {
        onTextChange = listener
    }

    fun setQuery(value: String) {
        query = value

        committedQuery = query
    }

    fun setDefaultTitle(value: String) {
        defaultTitle = value

        // Passing an empty title shows the new default and clears the query.
        setTitle("")
    }

    fun setTitle(value: String) {
        // apply runs the colour and query update on the given value, then ifEmpty replaces an
        // empty value with defaultTitle. For example, setTitle("") greys the text, clears query
        // and displays defaultTitle, while setTitle("shoes") uses the normal text colour and sets
        // both query and the shown title to "shoes".
        title = value
                .apply {
                    if (value.isEmpty()) {
                        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.n400))

                        setQuery("")
                    } else {
                        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.lorvotro_text_color_original))

                        setQuery(value)
                    }
                }
                .ifEmpty {
                    defaultTitle
                }

        titleTextView.text = title
    }

    fun isSearchOpen(): Boolean {
        return searchOpen
    }

    fun setSearchOpen(open: Boolean) {
        searchOpen = open

        // onSearchOpened runs before the field becomes visible.
        if (searchOpen) {
            onSearchOpened()

            searchGroup.visibility = VISIBLE

            // Posting defers the work until the now-visible field is laid out; the saved query is
            // written back and the cursor is moved to its end.
            searchEditText.post {
                ScreenUtils.a(context, searchEditText)
                searchEditText.setText(query)
                searchEditText.setSelection(searchEditText.text.length)
            }
        } else {
            searchEditText.apply {
                setText("")

                ScreenUtils.a(this@SearchBarLayout.context, *arrayOf<View>(this))
            }

            searchGroup.visibility = GONE
        }
    }

    fun setSelectedLocation(value: String) {
        selectedLocation = value

        selectedLocationName.text = value
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        homeImageView.setOnClickListener(listener)
    }

    /**
     * Only the clicked row's view reaches the listener; the position and id are dropped.
     */
    fun setOnItemClick(listener: (view: View) -> Unit) {
        searchEditText.setOnItemClickListener { _, view, _, _ ->
            listener(view)
        }
    }

    /** The suggestions the search field lists under the typed text. */
    fun setAdapter(adapter: android.widget.ArrayAdapter<*>) {
        searchEditText.setAdapter(adapter)
    }

    fun hideSearch() {
        searchGroup.visibility = GONE
    }

    fun updateNavIcon(iconType: NavIconType) {
        when (iconType) {
            NavIconType.BURGER -> {
                homeImageView.setImageResource(R.drawable.ic_menu)
            }
            NavIconType.BACK -> {
                homeImageView.setImageResource(R.drawable.ic_arrow_forward_black_24dp)
            }
            NavIconType.NOTIFY -> {
                homeImageView.setImageResource(R.drawable.ic_menu)
            }
        }
    }

    fun disableScrolling() {
        (layoutParams as AppBarLayout.LayoutParams).run {

            val currentFlags = scrollFlags

            // Skipping zero keeps a second call from overwriting the saved flags with 0. For
            // example, if the flags are 5, the first call saves 5 and sets 0; a second call sees 0
            // and leaves 5 saved.
            if (currentFlags != 0) {
                savedScrollFlags = currentFlags
            }

            scrollFlags = 0
        }
    }

    fun restoreScrolling() {
        (layoutParams as AppBarLayout.LayoutParams).run {
            // If disableScrolling was never called, this sets the flags to 0.
            scrollFlags = savedScrollFlags
        }
    }
}
