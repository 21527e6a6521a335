/*
 * Serves several Firebase components through one ComponentFactory class. The index chosen at
 * construction decides which static registrar method create() calls with the container. Indexes 0
 * to 5 map to fixed registrars, and any other value, negatives included, falls through to the
 * remote config registrar.
 */
package firebase.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarFactory implements ComponentFactory {
	public final int index;

	/**
	 * The index is stored unchecked; its range is enforced only by the switch's default branch.
	 */
	public RegistrarFactory(int index) {
		this.index = index;
	}

	@Override
	public final Object create(ComponentContainer container) {
		switch (index) {
			case 0:
				return AbtRegistrar.a(container);
			case 1:
				return TransportRegistrar.a(container);
			case 2:
				return FirebasePerfRegistrar.a(container);
			case 3:
				return DefaultHeartBeatInfo.c(container);
			case 4:
				return FirebaseInstallationsRegistrar.a(container);
			case 5:
				return DefaultUserAgentPublisher.a(container);
			default:
				return RemoteConfigRegistrar.a(container);
		}
	}
}
