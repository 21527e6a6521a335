package com.lorvotro.mobile.utils

import android.content.Context
import com.lorvotro.mobile.Lorvotro

/** A category's icon: the icon URL the older version's category table holds for it (null when none). */
class CategoryIconProvider {

    fun getIcon(context: Context, categoryId: Long): String? =
        Lorvotro.getDaoSession().categoryModelDao.load(categoryId)?.iconURL
}
