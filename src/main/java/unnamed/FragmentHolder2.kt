/*
 * FragmentHolder2 keeps a single untyped field, json, and the constructor that was used decides
 * what it holds: a parsed JSONObject from the asset branch.json, a Stack of hX9sf7LA1qMeCN nodes,
 * a Zy4EfKbCizyt4dXLbxb9CMbtw0 pool, a Fragment, a Block or any given object. Each method casts
 * json to the one type it needs, so a method only works on an instance built by the matching
 * constructor, and any other instance throws ClassCastException. The config getters read the
 * JSONObject. closeIdleConnections prunes the pool. pushNode folds nodes onto the stack under
 * Rope's length table. getInstance caches one context-built instance in the companion.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.Socket
import java.util.Optional
import java.util.Stack
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody

class FragmentHolder2 : TextChangeListener, Adapter<ResponseBody, Optional<Any>> {
    @JvmField
    var json: Any? = null

    companion object {
        @JvmField
        var instance: FragmentHolder2? = null

        @JvmStatic
        fun getInstance(context: Context): FragmentHolder2? {
            if (instance == null) {
                instance = FragmentHolder2(context)
            }
            return instance
        }
    }

    constructor(i: Int) {
        // 6 holds a node stack, 7 a connection pool measured in minutes
        when (i) {
            6 -> json = Stack<hX9sf7LA1qMeCN>()
            7 -> setUpPool(TimeUnit.MINUTES)
        }
    }

    constructor(o: Any?) {
        json = o
    }

    constructor(timeUnit: TimeUnit) {
        setUpPool(timeUnit)
    }

    constructor(context: Context) {
        try {
            val reader = try {
                // A missing asset returns at once, without logging, and leaves json null.
                BufferedReader(InputStreamReader(context.assets.open("branch.json")))
            } catch (e: FileNotFoundException) {
                return
            }
            val builder = StringBuilder()
            var line: String?
            reader.use { r ->
                while (r.readLine().also { line = it } != null) {
                    // Lines are joined without newlines, which JSON parsing tolerates because line
                    // breaks between tokens are only whitespace.
                    builder.append(line)
                }
            }
            json = JSONObject(builder.toString())
        } catch (e: IOException) {
            Log.e("BranchJsonConfig", "Error loading branch.json: " + e.message)
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
        }
    }

    /**
     * Returns null when json is null or the key is absent. Otherwise it returns the parsed
     * boolean. A value that getBoolean rejects, such as "yes", is logged and yields false.
     */
    fun getUseTestInstance(): Boolean? {
        val key = ConfigKey.useTestInstance
        if (!this.hasKey(key)) {
            return null
        }
        try {
            return (json as JSONObject).getBoolean(key.toString())
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
        }
        return false
    }

    fun getTestKey(): String? {
        // A null json gives null, but a json of some other type fails the cast.
        val jsonObject = json as JSONObject? ?: return null
        try {
            return if (!jsonObject.has("testKey")) {
                null
            } else {
                jsonObject.getString("testKey")
            }
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
        }
        return null
    }

    fun hasKey(key: ConfigKey): Boolean {
        // The key's toString() must equal the JSON field name for a lookup to match.
        return json != null && (json as JSONObject).has(key.toString())
    }

    constructor(fragment: Fragment) {
        json = fragment
    }

    constructor(block: Block) {
        json = block
    }

    private fun setUpPool(timeUnit: TimeUnit) {
        json = Zy4EfKbCizyt4dXLbxb9CMbtw0(TaskDispatcher.INSTANCE, timeUnit)
    }

    fun closeIdleConnections() {
        // Each connection whose T3IfxyA2JTCLRL7qDj7c is empty is removed and flagged, and its
        // socket is closed. Once no connections remain, the pool's i7DR2rPKAdxv2WrUndDMUXXXlo is
        // cancelled.
        val pool = json as Zy4EfKbCizyt4dXLbxb9CMbtw0

        // Remove unused connections from the pool and close their sockets outside the lock.
        val i = pool.Iu5vW6B6JonEa7HWl3aUwr.iterator()
        while (i.hasNext()) {
            val connection = i.next()
            // Locking the connection makes the emptiness check, the removal and the flag happen as
            // one step. Closing the socket afterwards keeps blocking I/O out of the lock.
            val socketToClose: Socket? = synchronized(connection) {
                if (connection.T3IfxyA2JTCLRL7qDj7c.isEmpty()) {
                    i.remove()
                    connection.TBw7jaGUlULyVhBj6bqo = true
                    connection.qWAqGE7sU471bnrXFCCar4jD3G2k!!
                } else {
                    null
                }
            }
            if (socketToClose == null) {
                continue
            }
            CharsetHelper.closeQuietly(socketToClose)
        }
        if (pool.Iu5vW6B6JonEa7HWl3aUwr.isEmpty()) {
            pool.i7DR2rPKAdxv2WrUndDMUXXXlo.cancel()
        }
    }

    fun pushNode(node: hX9sf7LA1qMeCN) {
        // Nodes passing S9K2iLGXNmAxvRUCsxDJRYJN5J8L are pushed as units. Other Ropes are split,
        // left before right, so the stack keeps left-to-right order. Any other type throws.
        if (node.S9K2iLGXNmAxvRUCsxDJRYJN5J8L()) {
            val size = node.size()
            val binarySearch = Rope.minLengthByDepth.binarySearch(size)
            // Both branches select the first table entry strictly greater than size. For a table
            // of 1, 2, 3, 5, 8, size 4 gives binarySearch -4, index 2 and minLength 5, while size
            // 5 is found at 3 and gives 8.
            val minLength: Int =
                if (binarySearch < 0) {
                    val instance = -(binarySearch + 1) - 1
                    Rope.minLengthByDepth[instance + 1]
                } else {
                    val instance = binarySearch
                    Rope.minLengthByDepth[instance + 1]
                }
            val stack = json as Stack<hX9sf7LA1qMeCN>

            // Merge with the stack only when its top node is shorter than the minimum length.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                val instance = if (binarySearch < 0) -(binarySearch + 1) - 1 else binarySearch
                // This is the largest table entry not above size. Stack nodes shorter than it are
                // folded in as left parents, so their order is kept.
                val miniMinLength = Rope.minLengthByDepth[instance]

                // Merge smaller nodes from the stack into one subtree.
                var subtree = stack.pop()

                while (!stack.isEmpty() &&
                    stack.peek().size() < miniMinLength
                ) {
                    val parent = stack.pop()
                    subtree = Rope(parent, subtree)
                }
                // The new node becomes the right child, so it stays after everything already on
                // the stack.
                var subtreeLeft = Rope(subtree, node)

                // Build the new tree based on depth invariants.
                while (!stack.isEmpty()) {
                    val biPos = Rope.minLengthByDepth.binarySearch(subtreeLeft.totalLength)
                    val subtreeBi =
                        if (biPos < 0) {
                            val depth = -(biPos + 1) - 1
                            depth + 1
                        } else {
                            val depth = biPos
                            depth + 1
                        }
                    // The same lookup gives the first entry above the merged length, and folding
                    // stops once the stack top is at least that long.
                    val subtreeMinLength = Rope.minLengthByDepth[subtreeBi]
                    if (stack.peek().size() >= subtreeMinLength) {
                        break
                    }
                    val parent = stack.pop()
                    subtreeLeft = Rope(parent, subtreeLeft)
                }
                stack.push(subtreeLeft)
            } else {
                // Reached when the stack is empty or its top already meets minLength.
                stack.push(node)
            }
        } else if (node is Rope) {
            val rbalanced = node
            pushNode(rbalanced.left)
            pushNode(rbalanced.right)
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ${node.javaClass}"
            )
        }
    }

    override fun onSearchTextChanged() {
        // Copies the current email text into the view model's emailInput, and does nothing when
        // viewModel is null.
        val savedItem = json as ContactFormBinding
        val contactFormData = savedItem
        val text = contactFormData.emailEditText.text.toString()
        if (contactFormData.viewModel != null) {
            contactFormData.viewModel?.emailInput?.value = text
        }
    }

    override fun transform(input: ResponseBody): Optional<Any> {
        // Delegates to the adapter held in json and wraps a null result as an empty Optional.
        return Optional.ofNullable((json as Adapter<ResponseBody, Any>).transform(input))
    }
}
