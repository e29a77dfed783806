package unnamed

import com.api.core.backend.domain.models.other.RawCouponData
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 20: a coupon from a push (its payload parsed as the push handler parses it, stored by
 * CouponCacheWriter) is applied on our server through the app's coupon store (CouponViewModel over
 * the user repository); an expired coupon is refused and leaves none applied.
 */
@RunWith(RobolectricTestRunner::class)
class PushedCouponTest {

    @Test
    fun aPushedCouponIsStoredAndAppliedAndAnExpiredOneIsRefused() = runBlocking {
        val session = BackendSession.open("coupon@example.com")
        try {
            val users = session.userRepository()
            session.signIn(users)
            // The user on our server, as the login adds them (AddUserUseCaseImpl).
            UserRepositoryUseCase(users, session.appData).addUser()
            val userId = session.appData.sessionFlow.value!!.id
            val useCase = CouponUseCaseImpl(MemoryPreferences())
            val coupons = CouponViewModel(session.appData, useCase, users)

            val payload = """{"id":"c1","code":"WELCOME20","time":3600,"percent":"20"}"""
            val pushed = GsonParsing.fromJsonOrNull(Gson(), payload, RawCouponData::class.java)!!
            CouponCacheWriter(pushed, coupons)(this)
            assertEquals("WELCOME20", useCase.tokenFlow.first())
            assertEquals("20", useCase.cardFlow.first())

            session.backend.addCoupon("WELCOME20", Duration.ofHours(1))
            coupons.makeBet(useCase.tokenFlow.first()!!, true, userId)
            assertEquals("WELCOME20", coupons.errorState.value)
            assertEquals(CouponState.APPLIED, useCase.stateFlow.first())

            session.backend.addCoupon("LATE10", Duration.ofMinutes(1))
            session.backend.advanceClock(Duration.ofMinutes(2))
            coupons.makeBet("LATE10", true, userId)
            assertNull(coupons.errorState.value)
            assertEquals(CouponState.NOT_APPLIED, useCase.stateFlow.first())
        } finally {
            session.close()
        }
    }
}
