/*
 * A RequestHandler whose UUID and target are constructor-only, not stored properties.
 */
package unnamed

import java.util.UUID

class RequestContext(
    requestId: UUID,
    target: RequestTarget
) : RequestHandler
