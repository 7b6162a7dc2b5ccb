/*
 * Walks a tag-length-value string field by field, copying recognised fields into the
 * ConsultaEfectuadaVO held at one index of a SuperArrayVO and recording each bad field in the
 * shared errorVO. Each field is a two-character tag, a two-digit length and that many characters
 * of value: "IQ" carries a date, and numeric tags 00 to 09 carry text with a per-tag maximum
 * length. Parsing stops at the end of the string, once the running error total reaches five, or on
 * the first exception. The errorVO field must be set before parsing, since its counters seed the
 * loop and receive the final count.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Each new InfoErronea message is stored at index cont, which then advances.
	 */
	public ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/*
	 * Parses the performed inquiry (IQ) segment into the ConsultaEfectuadaVO at the
	 * given position and records any invalid fields in the error VO.
	 */
	private SuperArrayVO desentramaConsultaEfectuadaBuro(
			SuperArrayVO superArrayVO, String consulta, int opcionbuc,
			boolean bc) {
		// Offset of the current field's tag. Each pass moves it past the four header characters
		// plus the declared length.
		int indiceActual = 0;
		int modifier = 0;
		int etiqueta = 0;
		boolean segseguir = true;
		java.util.Date fecha = null;
		String aux = null;
		ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO
				.getConsultaEfectuadaVO(opcionbuc);
		// These three counters, left by earlier parsing, seed the error budget. Only cont grows
		// here, so contVal and contFlag just reduce how many new errors this segment may add.
		int cont = errorVO.getInfoErroneaCount(), contVal = errorVO
				.getValorErroneoCount(), contFlag = errorVO
				.getCampoRequeridoCount();

		try {

			// Example: arriving with cont 2, contVal 1 and contFlag 0, the loop runs at sums 3 and
			// 4 and stops once a second new error brings the sum to 5.
			while ((segseguir) && ((cont + contVal + contFlag) < 5)) {

				if (consulta.substring(indiceActual, indiceActual + 2)
						.compareTo("IQ") == 0) {
					modifier = new Integer(consulta.substring(
							indiceActual + 2, indiceActual + 4)).intValue();
					// A wrong IQ length is recorded, but the cursor still advances by that length,
					// so parsing resumes at whatever follows.
					if (modifier != 8) {
						// error en la informacion
						errorVO.setInfoErronea("IQ" + colocaDos(modifier)
								+ "Longitud de campo no valida", cont);
						superArrayVO.setError(true);
						cont++;
					} else {

						// Exactly eight characters reach the ddmmyyyy converter.
						fecha = Util.dConvierteFechaddmmyyyy(
								consulta.substring(indiceActual + 4,
										(indiceActual + 4) + modifier));
						consultaEfectuadaVO.setFechaRegistro(fecha);
						// Once the SuperArrayVO's error flag is set, by this field or any earlier
						// one, the last-valid marker stops advancing.
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(modifier));
						}
					}

				} else {

					// Non-IQ tags must be two digits. Anything else throws NumberFormatException
					// and ends parsing in the catch block.
					etiqueta = new Integer(consulta.substring(indiceActual,
							indiceActual + 2)).intValue();

					modifier = new Integer(consulta.substring(
							indiceActual + 2, indiceActual + 4)).intValue();

					// The value is cut before its length is checked, so a declared length that
					// runs past the end of the string throws here. It is then reported by the
					// catch block rather than as a length error.
					aux = consulta.substring(indiceActual + 4,(indiceActual + 4) + modifier);
					
					// Each case compares the declared length with that tag's maximum. Tags with no
					// case match nothing, and their value is skipped without an error.
					switch (etiqueta) {
					// Tags 00 and 09 are only length-checked, and their values are not stored.
					case 0:
						if (modifier >= 0 && modifier <= 4) {
							// dato correcto
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 1:
						if (modifier >= 0 && modifier <= 10) {
							consultaEfectuadaVO
									.setClaveOtorgante(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 2:
						if (modifier >= 0 && modifier <= 16) {

							// The " / BC" suffix is appended after the 16-character check, so the
							// stored name can exceed 16 characters.
							if (bc) {
								consultaEfectuadaVO
										.setNombreOtorgante(aux
												+ " / BC");
							} else {
								consultaEfectuadaVO
										.setNombreOtorgante(aux);
							}

						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 3:
						if (modifier >= 0 && modifier <= 13) {
							consultaEfectuadaVO
									.setNumTelOtorgante(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 4:
						if (modifier >= 0 && modifier <= 2) {
							consultaEfectuadaVO.setCveContrato(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 5:
						if (modifier >= 0 && modifier <= 2) {
							consultaEfectuadaVO
									.setClaveUnidadMonetaria(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 6:
						if (modifier >= 0 && modifier <= 9) {
							consultaEfectuadaVO
									.setImporteContrato(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 7:
						if (modifier >= 0 && modifier <= 1) {
							consultaEfectuadaVO
									.setCveTipoResp(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 8:
						if (modifier >= 0 && modifier <= 1) {
							consultaEfectuadaVO.setConsNuevo(aux);
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					case 9:
						if (modifier >= 0 && modifier <= 25) {
							// dato correcto
						} else// error en la informacion
						{
							errorVO.setInfoErronea("IQ"
									+ colocaDos(etiqueta)
									+ colocaDos(modifier)
									+ "Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						
						if (!(superArrayVO.getError())) {
							errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(modifier));
						}

						break;
					}
				}

				// Example with bc false: "0105ABCDE0203XYZ" stores ABCDE as ClaveOtorgante and
				// moves to 9, then stores XYZ as NombreOtorgante and moves to 16. That equals the
				// string length, so the loop ends.
				indiceActual = indiceActual + 4 + modifier;
				// Only an exact landing on the end stops the loop; an overshoot makes the next
				// substring throw. An empty consulta throws on the first substring, so it is
				// always reported as an error.
				if (indiceActual == consulta.length()) {
					segseguir = false;
				}
			}
		} catch (Exception e) {
			// Any parse failure ends the segment. The message uses the last tag and length parsed,
			// which belong to the previous field if the current field's own header failed.
			logger
					.error(new java.util.Date().toString()
							+ "ConvertidorFormatos::desentramaConsultaEfectuada::e::"+ e.toString());
			errorVO.setInfoErronea("IQ" + colocaDos(etiqueta)
					+ colocaDos(modifier) + "Dato no valido", cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// Writes the final count back so the next parser continues numbering from it.
		errorVO.setInfoErroneaCount(cont);

		// Stores the VO back at the same index, keeping any fields filled before a failure.
		superArrayVO.setConsultaEfectuadaVO(consultaEfectuadaVO, opcionbuc);

		return superArrayVO;
	}
}
