package com.lorvotro.presentation.ui.debug

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.room.Room
import app.camera.LocalDataStore
import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel.Environment
import debuginfo.GetDebugInfoUseCase
import debuginfo.SetDebugInfoUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug screen's server switch: a PR number or an ip:port picks the address stored for the app. */
@RunWith(RobolectricTestRunner::class)
class DebugViewModelTest {

    @Test
    fun aValidIpAndPortIsUsedAsIsAndAnythingElseNamesAPrServer() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("debug-test", 0)
        val preferences = AppPreferences(shared, "{}", "{}")
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        val app = RuntimeEnvironment.getApplication()
        val store = Room.inMemoryDatabaseBuilder(app, LorvotroDatabase::class.java).allowMainThreadQueries().build()
            .run { LocalDataStore(preferences, userDao(), favoriteAdDao(), chatDao(), chatUnreadDao(), DeviceUUIDGenerator(shared, app)) }
        val viewModel = DebugViewModel(SetDebugInfoUseCase(store, singles), GetDebugInfoUseCase(preferences, DeviceUUIDGenerator(shared, RuntimeEnvironment.getApplication())))

        viewModel.setEnvironment(Environment.PR, true, "10.0.2.2:8480")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://10.0.2.2:8480/api/", shared.getString("APP_URL", null))
        assertEquals(true, shared.getBoolean("APP_URL_IS_CUSTOM", false))
        assertEquals(true, viewModel.connectionState.value)

        viewModel.setEnvironment(Environment.PR, false, "1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://pr1234.testhost.example/api/", shared.getString("APP_URL", null))
        assertEquals(false, shared.getBoolean("FAIL_CONFIG_REQUEST", true))
    }
}
