/*
 * Implements OkHttp's Dns interface as a chain of three resolvers. It first asks the system
 * resolver. On UnknownHostException it queries a DNS API built by RemoteApiFactory. If that also
 * fails, it reads a remote-config map from host name to IPv4 strings. Each stage reports failure
 * with UnknownHostException, which the next stage catches, and the last stage throws if no address
 * is configured for the host. The DNS API instance is stored on RemoteApiFactory and created
 * lazily under a lock, so all lookups share it.
 */
package walkie.talkie.talk.repository.remote

import com.squareup.moshi.Types
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import walkie.talkie.talk.RemoteConfigHolder
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.utils.MoshiProvider

class NetworkEventListener : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            try {
                InetAddress
                    .getAllByName(hostname)
                    .toList()
            } catch (e: NullPointerException) {
                throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                    initCause(e)
                }
            }
        } catch (e: UnknownHostException) {
            try {
                // Only UnknownHostException moves on to the remote-config stage; any other
                // exception from this call leaves lookup unchanged.
                lookupByGoogleDns(hostname)
            } catch (e: UnknownHostException) {
                // Expected to be a JSON object mapping each host name to a list of dotted IPv4
                // strings.
                val json = RemoteConfigHolder.remoteConfig.getString("dns_config")
                val map = try {
                    MoshiProvider.moshi.adapter<Map<String, List<String>>>(
                        Types.newParameterizedType(Map::class.java, String::class.java, List::class.java)
                    ).fromJson(json) as Map<String, List<String>>
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "Failed to parse dns_config.")
                    null
                }
                val addresses = map?.get(hostname)

                // A missing map, a missing host and an empty list all end in the same
                // UnknownHostException.
                if (addresses.isNullOrEmpty()) {
                    throw UnknownHostException("Broken remote config lookup of $hostname")
                } else {
                    // An entry whose parts are not numbers throws NumberFormatException, which is
                    // not caught inside lookup.
                    addresses.map { it.toAddress() }
                }
            }
        }
    }

    companion object {
        @Suppress("EXPERIMENTAL_API_USAGE")
        fun lookupByGoogleDns(hostname: String): List<InetAddress> {
            val context = AppContextHolder.appContext
            // Locking on RemoteApiFactory ensures concurrent lookups create at most one dnsApi and
            // then reuse the stored instance.
            val dnsApi = synchronized(RemoteApiFactory) {
                RemoteApiFactory.dnsApi ?: RemoteApiFactory
                    .createDnsApi(context)
                    .also { RemoteApiFactory.dnsApi = it }
            }
            // Keep only A records (type 1) and take their address data
            val addresses = runBlocking {
                // runBlocking makes the suspending call blocking, because Dns.lookup has to return
                // its result directly; null answers, null records and records without data are
                // dropped.
                dnsApi.resolve(hostname)
                    .answer
                    ?.filterNotNull()
                    ?.filter { it.type == 1 }
                    ?.mapNotNull { it.data }
            }
            // A null answer list and a list with no usable A record both end this stage with
            // UnknownHostException.
            if (addresses.isNullOrEmpty()) {
                throw UnknownHostException("Broken Google dns lookup of $hostname")
            } else {
                return addresses.map { it.toAddress() }
            }
        }

        private fun String.toAddress(): InetAddress {
            val byteArray = this.split(".").map { it.toInt().toByte() }.toByteArray()
            return InetAddress.getByAddress(byteArray)
        }
    }
}
