/*
 * Each instance is a no-argument function whose result depends on its index. The companion holds
 * one shared instance per index, returning Unit, false, null, a new collection, a compiled
 * pattern, config objects, a reflected method or a provider. Index 1 lazily creates a single
 * shared FirebaseAnalytics instance. The collection and config indexes build a new object on every
 * call.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Method

class ValueFactory(val index: Int) : ArityLambda(0), () -> Any? {
  companion object {
    val unitFactory = ValueFactory(0)
    val analyticsFactory = ValueFactory(1)
    val falseFactory = ValueFactory(2)
    val unitFactoryB = ValueFactory(3)
    val unitFactoryC = ValueFactory(4)
    val unitFactoryD = ValueFactory(5)
    val unitFactoryE = ValueFactory(6)
    val eventFactory = ValueFactory(7)
    val falseFactoryB = ValueFactory(8)
    val unitFactoryF = ValueFactory(9)
    val nullFactory = ValueFactory(10)
    val nullFactoryB = ValueFactory(11)
    val falseFactoryC = ValueFactory(12)
    val unitFactoryG = ValueFactory(13)
    val unitFactoryH = ValueFactory(14)
    val unitFactoryI = ValueFactory(15)
    val patternFactory = ValueFactory(16)
    val resourceReaderFactory = ValueFactory(17)
    val linkedMapFactory = ValueFactory(18)
    val listFactory = ValueFactory(19)
    val listFactoryB = ValueFactory(20)
    val listFactoryC = ValueFactory(21)
    val timeoutFactory = ValueFactory(22)
    val addSuppressedFactory = ValueFactory(23)
    val objectClassFactory = ValueFactory(24)
    val nullFactoryC = ValueFactory(25)
    val selectFactoryA = ValueFactory(27)
    val selectFactoryB = ValueFactory(28)
    val selectFactoryC = ValueFactory(29)
  }

  override fun invoke(): Any? {
    val i = index
    var method: Method? = null
    return when (i) {
      0 -> Unit
      1 -> {
        // lazily creates the shared analytics instance
        if (AnalyticsHolder.analytics == null) {
          // Double-checked locking: the outer check skips the lock once the instance exists, and
          // the inner check stops two threads that both passed the outer check from each creating
          // one.
          synchronized(AnalyticsHolder.lock) {
            if (AnalyticsHolder.analytics == null) {
              val app = AppInstance.getInstance()
              app.ensureAlive()
              AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context)
            }
          }
        }
        AnalyticsHolder.analytics!!
      }
      2 -> falseValue()
      3 -> Unit
      4 -> Unit
      5 -> Unit
      6 -> Unit
      7 -> Unit
      8 -> falseValue()
      9 -> Unit
      10, 11 -> null
      12 -> falseValue()
      13 -> Unit
      14 -> Unit
      15 -> Unit
      // Anchored at the start only, with greedy groups: for "![logo](a.png)" group 1 is "logo" and
      // group 2 is "a.png".
      16 -> """^!\[(.*)]\((.*)\)""".toPattern()
      17 -> ResourceReaders.create()
      18 -> {
        val options = DefaultOptions()
        OptionsHolder(options)
      }
      19 -> LinkedHashMap<Any?, Any?>()
      20 -> {
        val list = when (i) {
          20 -> ArrayList<Any?>()
          else -> ArrayList<Any?>()
        }
        list
      }
      21 -> {
        val list = when (i) {
          20 -> ArrayList<Any?>()
          else -> ArrayList<Any?>()
        }
        list
      }
      22 -> {
        val config = TimeoutConfig(false, TimeoutDefaults.DEFAULT, 8)
        // Every call registers a new TimeoutConfig before returning it, so repeated calls register
        // separate objects.
        ConfigRegistry.register(config)
        config
      }
      23 -> {
        // getMethod throws NoSuchMethodException when Throwable has no addSuppressed; the empty
        // catch then leaves method null, and null is returned.
        try {
          method = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: Throwable) {
        }
        method
      }
      24 -> Any::class.java
      25 -> null
      27 -> selectProvider()
      28 -> selectProvider()
      else -> selectProvider()
    }
  }

  fun falseValue(): Boolean = when (index) {
    2 -> false
    8 -> false
    else -> false
  }

  /**
   * Any index other than 27 and 28, including 29, yields FallbackProvider.INSTANCE.
   */
  fun selectProvider(): SelectableProvider = when (index) {
    27 -> PrimaryProvider.INSTANCE
    28 -> SecondaryProvider.INSTANCE
    else -> FallbackProvider.INSTANCE
  }
}
