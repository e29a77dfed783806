/*
 * Bundles the deposit screen starter and analytics reporter into one holder.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class DepositScreenDependencies(
  val depositScreenStarter: DepositScreenStarter,
  val reporter: ReporterApi,
)
