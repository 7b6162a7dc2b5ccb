package com.pelraro.procesadorformatos.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.pelraro.procesadorformatos.util.ConvertidorFormatos;

/** The command-line programs run and print what their code computes. */
public class MainsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private interface Main {
		void run() throws Exception;
	}

	/** Runs a main with System.out and System.err captured; returns {out, err}. */
	private static String[] capture(Main main) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(o, true, "UTF-8"));
			System.setErr(new PrintStream(e, true, "UTF-8"));
			main.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String[] { o.toString("UTF-8"), e.toString("UTF-8") };
	}

	private static void assertNoStackTrace(String err) {
		assertFalse(err, err.contains("Exception") || err.contains("\tat "));
	}

	/** The TDom catalog translates C, O and N; unknown codes give "01". */
	@Test
	public void testMapper() throws Exception {
		String out = capture(() -> TestMapper.main(new String[0]))[0];
		assertTrue(out, out.contains("Result 1: 01"));
		assertTrue(out, out.contains("Result 3: H"));
		assertTrue(out, out.contains("Result 4: 01"));
		assertTrue(out, out.contains("Result 5: C"));
		assertTrue(out, out.contains("Result 6: B"));
	}

	@Test
	public void testPeorAtraso() throws Exception {
		String out = capture(() -> TestPeorAtraso.main(new String[0]))[0];
		assertTrue(out, out.contains("Valor PA: 9"));
	}

	/** Its malformed sample comes back as an error, not as a stack trace. */
	@Test
	public void testDesentramaXMLBC() throws Exception {
		String[] r = capture(() -> TestDesentramaXMLBC.main(new String[0]));
		assertEquals("Fin Desentramado", r[0].trim());
		assertNoStackTrace(r[1]);
	}

	/** The accounts are handed to respuestaINTLAutentica and its report is printed. */
	@Test
	public void testprodAut() throws Exception {
		String out = capture(() -> TestprodAut.main(new String[0]))[0];
		assertTrue(out, out.contains("CUENTAS\r\n"));
		assertTrue(out, out.contains("MX\tI-CC\tBANCOSYY\t"));
		assertTrue(out, out.contains("\t25000\t25000\t3700\t3500\t3\t"));
		assertTrue(out, out.contains("MX\tI-CC\tBANCOSXX\t"));
		assertTrue(out, out.contains("\t33000\t33000\t4400\t4200\t4\t"));
	}

	/** "123" is not among the members, so it prints "NO Existe". */
	@Test
	public void test() throws Exception {
		String out = capture(() -> test.main(new String[0]))[0];
		assertTrue(out, out.contains("PeorAtraso: 4 NoPagosVenc: 5"));
		assertTrue(out, out.contains("NO Existe"));
		assertFalse(out, Arrays.asList(out.split("\\R")).contains("Existe"));
	}

	/** The converter is built and the sample INTL report is parsed without a crash. */
	@Test
	public void convertidorFormatosMain() throws Exception {
		String[] io = capture(() -> ConvertidorFormatos.main(new String[0]));
		assertNoStackTrace(io[1]);
		assertTrue(io[0], io[0].contains("Error: false Cuentas: 9 Consultas: 13"));
	}

	/** Run from a folder holding C:/cdc/2014/xmlOutput/cadenas.txt, as the README says. */
	@Test
	public void extraeXML() throws Exception {
		File dir = tmp.getRoot();
		Path io = dir.toPath().resolve("C:/cdc/2014/xmlOutput");
		Files.createDirectories(io);
		Files.write(io.resolve("cadenas.txt"), Arrays.asList(xml("1001", "A1", "PEREZ", "JUAN"),
				xml("1002", "A2", "LOPEZ", "ANA")), StandardCharsets.UTF_8);
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		String salida = "folio|folioOtorgante|ApellidoPaterno|PrimerNombre|\n1001|A1|PEREZ|JUAN|\n1002|A2|LOPEZ|ANA|";
		// A second run appends its header on a line of its own.
		for (String esperado : new String[] { salida, salida + "\n" + salida }) {
			Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
					ExtraeXML.class.getName()).directory(dir).redirectErrorStream(true)
					.redirectOutput(new File(dir, "salida.txt")).start();
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			String log = new String(Files.readAllBytes(dir.toPath().resolve("salida.txt")), StandardCharsets.UTF_8);
			assertEquals(log, 0, p.exitValue());
			assertNoStackTrace(log);
			assertEquals(esperado, new String(Files.readAllBytes(io.resolve("Nombres.txt")), StandardCharsets.UTF_8));
		}
	}

	private static String xml(String folio, String folioOtorgante, String paterno, String nombre) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Respuesta><FolioConsulta>" + folio
				+ "</FolioConsulta><FolioConsultaOtorgante>" + folioOtorgante + "</FolioConsultaOtorgante>"
				+ "<Personas><Persona><Nombre><ApellidoPaterno>" + paterno + "</ApellidoPaterno><PrimerNombre>"
				+ nombre + "</PrimerNombre></Nombre></Persona></Personas></Respuesta>";
	}
}
