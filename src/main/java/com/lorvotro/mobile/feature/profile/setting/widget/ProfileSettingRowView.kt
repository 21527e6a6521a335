/*
 * Builds one settings row from an inflated layout that holds an icon, a title, a direction arrow
 * and a switch, configured from ProfileSettingRowView XML attributes. The icon and title come from
 * attribute indexes 0 and 1, and indexes 2 and 3 decide whether the arrow or the switch is
 * visible. When the switch ends up visible, tapping anywhere on the row toggles it. Every checked
 * change, from the row or from the switch itself, is reported with the row as the view to the
 * listener set through setClickListener.
 */
package com.lorvotro.mobile.feature.profile.setting.widget

import android.content.Context
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorvotro.mobile.R

class ProfileSettingRowView @JvmOverloads constructor(
        context: Context,
        private val attributeSet: AttributeSet? = null,
        defStyleAttr : Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Null until setClickListener is called, so switch changes before that call reach no one.
     */
    private var clickListener: View.OnClickListener? = null

    init {

        // Attaches the row layout to this view, so the child lookups below search it.
        LayoutInflater.from(context)
                .inflate(R.layout.view_profile_setting_row,this,true)
        val settingRowIcon = findViewById<ImageView>(R.id.settingRowIcon)!!
        val settingRowText = findViewById<TextView>(R.id.settingRowText)!!
        val settingRowLeftDirectionIcon = findViewById<ImageView>(R.id.settingRowLeftDirectionIcon)!!
        val settingRowSwitch = findViewById<SwitchCompat>(R.id.settingRowSwitch)!!

        // Without attributes no child visibility is changed, so the layout's own defaults stand.
        attributeSet?.let {

            val styles = context
                    .theme
                    .obtainStyledAttributes(attributeSet, R.styleable.ProfileSettingRowView, 0, 0)

            // Attributes are read by index, so the indexes must match the order of the declared
            // ProfileSettingRowView styleable.
            val iconRes = styles.getResourceId(0, 0)

            settingRowIcon.setImageResource(iconRes)

            val rowItemTitle = styles.getString(1)

            rowItemTitle?.let {
                settingRowText.setText(rowItemTitle)
            }
            // A true value at index 2 shows the arrow and hides the switch, and false hides the
            // arrow.
            val showSwitchRes = styles.getBoolean(2,false)

            if (showSwitchRes) {
                settingRowLeftDirectionIcon.visibility = View.VISIBLE
                settingRowSwitch.visibility = View.GONE
            } else {
                settingRowLeftDirectionIcon.visibility = View.GONE
            }

            // Applied after index 2, so this one wins: true shows the switch and hides the arrow,
            // and false hides the switch. With both values false, neither the arrow nor the switch
            // shows.
            val showIconRes = styles.getBoolean(3,false)

            if (showIconRes) {
                settingRowSwitch.visibility = View.VISIBLE
                settingRowLeftDirectionIcon.visibility = View.GONE
            } else {
                settingRowSwitch.visibility = View.GONE
            }

        }

        // Checked after the attributes are applied, so only rows whose switch stayed visible get
        // the row-wide toggle.
        if (settingRowSwitch.visibility == View.VISIBLE) {

            this.setOnClickListener {
                findViewById<SwitchCompat>(R.id.settingRowSwitch)!!.toggle()
            }

        }

        // Fires on every checked change, including toggles made from code, and passes the row
        // rather than the switch to the listener.
        settingRowSwitch?.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->

            clickListener?.onClick(this)

        }

    }


    fun setClickListener(callback : View.OnClickListener) {
        clickListener = callback
    }

}
