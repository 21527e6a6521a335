// Stand-in for the device's name resolution under Smack: on a phone the system answers Smack's lookups; here Smack's
// MiniDNS asks a DNS server even for an IP address or "localhost". This resolver answers host names from the machine's
// own lookup (InetAddress) and has no SRV records, so the chat connects to the host and port the app configures.
// The start and the tests install it with HostDnsResolver.install().
package stubs.dns;

import java.util.Collections;
import java.util.List;
import org.jivesoftware.smack.ConnectionConfiguration.DnssecMode;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.util.DNSUtil;
import org.jivesoftware.smack.util.dns.DNSResolver;
import org.jivesoftware.smack.util.dns.HostAddress;
import org.jivesoftware.smack.util.dns.SRVRecord;
import org.minidns.dnsname.DnsName;

public final class HostDnsResolver extends DNSResolver {
    public static final HostDnsResolver INSTANCE = new HostDnsResolver();

    private HostDnsResolver() {
        super(false);
    }

    /** Sets it as Smack's resolver, after Smack's own start, which sets MiniDNS. */
    public static void install() {
        SmackConfiguration.getVersion();
        DNSUtil.setDNSResolver(INSTANCE);
    }

    @Override
    protected List<SRVRecord> lookupSRVRecords0(DnsName name, List<HostAddress> failedAddresses, DnssecMode dnssecMode) {
        return Collections.emptyList();
    }
}
