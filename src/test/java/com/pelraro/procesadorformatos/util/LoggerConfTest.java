package com.pelraro.procesadorformatos.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Run from the project root, LoggerConf reads the shipped settings file. */
public class LoggerConfTest {

	@Test
	public void readsSettingsFromProjectRoot() {
		LoggerConf conf = new LoggerConf();
		// configuracion/Logger/configuracionLogger.cdc: ruta=logs, level=INFO, append=true
		assertEquals("logs", conf.getDirectorio());
		assertEquals("INFO", conf.getNivel());
		assertTrue(conf.isAppend());
	}
}
