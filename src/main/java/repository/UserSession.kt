package repository

import com.lorvotro.domain.entity.home.HomeRequestObject
import io.reactivex.Completable

/** Refreshes the home listings (the ads screen's pull-to-refresh and tab change). */
interface UserSession {
    fun refreshHome(homeRequestObject: HomeRequestObject): Completable
}
