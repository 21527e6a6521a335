package com.lorvotro.trumpetds.ui.chip

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview
@Composable
fun DeselectedChipPreview() {
    // onClick is not a composable lambda and cannot read LocalContext, so the context is captured
    // here for the Toast to use.
    val context = LocalContext.current
    TrumpetDSTheme {
        // Only text and onClick are passed, so icon and isSelected fall back to CustomChip's
        // defaults.
        CustomChip(
            text = "فیلتر",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
        )
    }
}

@Preview
@Composable
fun DeselectedChipWithIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "فیلتر",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.listIcon,
            isSelected = true,
        )
    }
}

@Preview
@Composable
fun SelectedChipPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "وسایل نقلیه",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
        )
    }
}

@Preview
@Composable
fun SelectedChipWithCloseIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        // closeIcon is passed without isSelected, so this chip keeps the default selection state
        // while showing the icon.
        CustomChip(
            text = "قیمت",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.closeIcon,
        )
    }
}

@Preview
@Composable
fun SelectedChipWithIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "مبلمان و لوازم چوبی",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.downArrowIcon,
            isSelected = true
        )
    }
}
