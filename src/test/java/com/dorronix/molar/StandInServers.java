package com.dorronix.molar;

import java.io.IOException;

import org.junit.rules.ExternalResource;

import standin.GameServers;

/** The stand-in servers for one test with the settings pointing at them; afterwards stopped and the settings cleared. */
public class StandInServers extends ExternalResource {
	public GameServers servers;

	@Override
	protected void before() throws IOException {
		servers = GameServers.start();
		servers.pointSettingsHere();
	}

	/** Points the settings at a loopback port where nothing listens (a server started and stopped). */
	public void pointNowhere() throws IOException {
		// A server started and stopped leaves a port nothing listens on; the rule's own servers
		// keep running until after().
		GameServers gone = GameServers.start();
		gone.pointSettingsHere();
		gone.stop();
	}

	@Override
	protected void after() {
		servers.stop();
		// These settings are cleared so no later test reads them pointing at stopped servers.
		for (String setting : new String[] { "molar.scores.list", "molar.scores.save", "gutils.scores.url", "gutils.versions.url" })
			System.clearProperty(setting);
	}
}
