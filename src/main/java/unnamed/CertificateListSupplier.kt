/*
 * Wraps one object and dispatches on kind: 0 creates a coroutine launcher, 1 builds an
 * erased-bound error type, 4 builds a polymorphic serial descriptor bound to the base class, 5
 * hashes a descriptor, and every other kind returns a certificate list. Each branch casts
 * certificateProvider to the type it expects.
 */
package unnamed

import java.security.cert.X509Certificate
import kotlinx.serialization.descriptors.SerialDescriptor

class CertificateListSupplier(
  @JvmField val certificateProvider: Any,
  @JvmField val kind: Int
) : () -> Any? {

    // The type of the captured object depends on kind.
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CoroutineLauncher.create(
                (certificateProvider as ValueHolder).value as LaunchTarget
            )
            1 -> ErrorTypes.errorType(
                ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                (certificateProvider as TypeParam).toString()
            )
            2 -> getCertificateList()
            4 -> {
                val serializer = certificateProvider as PolymorphicTypeSerializer
                val descriptor = Descriptors.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind,
                    arrayOf<SerialDescriptor>(),
                    DescriptorElementsBuilder(serializer, 5)
                )
                val baseClass = serializer.baseClass
                ContextBoundDescriptor(descriptor, baseClass)
            }
            5 -> {
                val descriptor = certificateProvider as BuiltDescriptor
                DescriptorHashes.of(descriptor, descriptor.parameterDescriptors)
            }
            else -> getCertificateList()
        }
    }

  fun getCertificateList(): List<*>? {
    // Kind 2 delegates to the source's provider; any other kind reads the peer chain from the
    // connection session.
    if (kind != 2) {
      val connection = certificateProvider as SecureConnection
      // A null session throws NullPointerException here.
      val certificates = connection.session!!.certificates()
      val result = ArrayList<X509Certificate>(
        CollectionUtils.collectionSizeOrDefault(certificates, 10)
      )
      val iterator = certificates.iterator()
      while (iterator.hasNext()) {
        val chainCert = iterator.next()
        // A non-X.509 certificate throws ClassCastException.
        result.add(chainCert as X509Certificate)
      }
      return result
    }

    val supplier = certificateProvider as CertificateSource
    val provider = supplier.certificateProvider

    // Null when the source has no provider.
    return provider?.invoke() as List<*>?
  }
}
