package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosHD {

	/**
	 * Mapeador para obtener el valor correspondiente a cada codigo
	 */
	private Mapeador mapper;

	/**
	 * Journal para escribir la informacion de errores al fin del proceso
	 */
	private ErrorVO errorVO;

	/**
	 * Logger de la clase
	 */
	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Separa las diferentes secciones de empleo.
	 * 
	 * @param empleo
	 *            string con la informacion del empleo
	 * @return Una matriz de Strings con cada seccion del empleo.
	 */
	private String[] separaEmpleo(String empleo) {
		// Input is a run of segments, each a 2-character tag, a 2-digit length and that many
		// characters. The first pass only counts "PE" tags. A non-numeric length or a truncated
		// segment throws here.
		int posi = 0, posf = 0, cant = 0;
		int size = 0;
		while (posi < empleo.length()) {
			if (empleo.substring(posi, posi + 2).compareTo("PE") == 0)
				cant++;
			size = new Integer(empleo.substring(posi + 2, posi + 4));
			// Skips tag, length and value: "PE05ABCDE" advances 9 characters.
			posi += (4 + size);
		}
		// Exactly one "PE" tag and an exact fit to the string end returns the input whole.
		if (posi == empleo.length() && cant == 1) { // hay un solo empleo, fin
			String[] str = { empleo };
			return str;
		}
		cant++;
		String[] str = new String[cant];
		posi = posf = 0;
		int i = 0;
		while (posf < empleo.length()) {
			if (empleo.substring(posf, posf + 2).compareTo("PE") == 0) {
				// A tag at position 0 opens the first employment and closes nothing, so only later
				// "PE" tags cut a segment.
				if (posf > 0) {
					str[i] = empleo.substring(posi, posf);
					posi = posf;
					++i;
				}
			}
			size = new Integer(empleo.substring(posf + 2, posf + 4));
			posf += (4 + size);
		}
		// The last segment is written one slot past the next free index. The check below moves it
		// down when that leaves the second-to-last slot empty.
		str[i + 1] = empleo.substring(posi, posf);
		if (str[str.length - 2] == null && str[str.length - 1] != null) {
			str[str.length - 2] = str[str.length - 1];
			str[str.length - 1] = null;
		}
		return str;
	}

	/**
	 * Separa todas las cuentas que existen en el formato
	 * 
	 * @param cuenta
	 *            string con la informacion de las cuentas
	 * @return Un arreglo con cada cuenta
	 */
	private String[] separaCuentas(String cuenta) {
		// Same segment walk as the employment split, cutting on "PI" tags instead.
		int posi = 0, posf = 0, cant = 0;
		int size = 0;
		while (posi < cuenta.length()) {
			if (cuenta.substring(posi, posi + 2).compareTo("PI") == 0)
				cant++;
			size = new Integer(cuenta.substring(posi + 2, posi + 4));
			posi += (4 + size);
		}
		if (posi == cuenta.length() && cant == 1) { // hay una sola cuenta, fin
			String[] str = { cuenta };
			return str;
		}
		cant++;
		String[] str = new String[cant];
		posi = posf = 0;
		int i = 0;
		while (posf < cuenta.length()) {
			if (cuenta.substring(posf, posf + 2).compareTo("PI") == 0) {
				if (posf > 0) {
					str[i] = cuenta.substring(posi, posf);
					posi = posf;
					++i;
				}
			}
			size = new Integer(cuenta.substring(posf + 2, posf + 4));
			posf += (4 + size);
		}
		str[i + 1] = cuenta.substring(posi, posf);
		if (str[str.length - 2] == null && str[str.length - 1] != null) {
			str[str.length - 2] = str[str.length - 1];
			str[str.length - 1] = null;
		}
		return str;
	}

	/**
	 * Desentrama el encabezado para posteriormente obtener los datos
	 * 
	 * @param superArrayVO Super arreglo para guardar los datos obtenidos
	 * @param encabezado String del Encabezado
	 * @return Super arreglo con el encabezado obtenido
	 *
	 */
	private SuperArrayVO desentramaEncabezado(SuperArrayVO superArrayVO,
			String encabezado) {
		// Fixed-width header layout: each position is the previous position plus the previous
		// size, so both arrays must change together. The last field ends at 81 + 7 = 88, so a
		// header shorter than 88 characters stops parsing at the first field that does not fit.
		int[] pos = { 0, 4, 6, 31, 34, 36, 40, 50, 58, 59, 61, 63, 72, 74, 76,
				77, 81 };
		int[] size = { 4, 2, 25, 3, 2, 4, 10, 8, 1, 2, 2, 9, 2, 2, 1, 4, 7 };
		String aux;
		int i = 0;
		EncabezadoVO encabezadoVO;
		SolicitudVO solicitudVO;
		encabezadoVO = superArrayVO.getEncabezadoVO();
		solicitudVO = superArrayVO.getSolicitudVO(0);
		int cont = errorVO.getInfoErroneaCount();
		try {
			for (i = 0; i < 17; i++) {
				aux = encabezado.substring(pos[i], pos[i] + size[i]);
				switch (i) {
				case 0: // "INTL" Inicializador de mensaje.
					if (aux.compareTo("INTL") != 0) {
						errorVO.setSolicitud(aux);
						superArrayVO.setError(true);
					}
					break;
				case 1: // versión de cabecero "11".
					if (aux.compareTo("11") != 0) {
						errorVO.setVersion(aux);
						superArrayVO.setError(true);
					}
					break;
				case 2: // numero de referencia para el otorgante.
					encabezadoVO.setNumeroReferencia(aux);
					encabezadoVO.setNumeroFirma(aux); // el numero de firma
														// electronica es el
														// mismo numero de
														// referencia para el
														// otorgante
					errorVO.setNumRefOperador(aux);
					break;
				case 3: // Código de producto.
					encabezadoVO.setTipoProducto(aux);
					if (aux.compareTo("001") != 0 && aux.compareTo("009") != 0
							&& aux.compareTo("002") != 0
							&& aux.compareTo("008") != 0
							&& aux.compareTo("010") != 0
							&& aux.compareTo("040") != 0
							&& aux.compareTo("041") != 0
							&& aux.compareTo("021") != 0) {
						errorVO.setProducto(aux);
						superArrayVO.setError(true);
					}
					break;
				case 4: // Codigo de pais
					if (aux.equals("MX")) {
					} else {
						errorVO.setInfoErronea(
								"CODIGO DE PAIS ERRONEO " + aux, 0);
						errorVO.setInfoErroneaCount(1);
						superArrayVO.setError(true);
					}
					break;
				case 6: // Clave de usuario (Login)
					encabezadoVO.setClaveUsuario(aux);
					solicitudVO.setUsuario(aux);
					errorVO.setClavePasswordUsuario(aux);
					break;
				case 7: // Password
					encabezadoVO.setContrasenna(aux);
					errorVO.setClavePasswordUsuario(errorVO
							.getClavePasswordUsuario() + aux);
					// User (10) plus password (8) gives 18 characters; only the first 14 are kept.
					errorVO.setClavePasswordUsuario(errorVO
							.getClavePasswordUsuario().substring(0, 14));
					break;
				case 8: // Tipo de Consulta
					encabezadoVO.setTipoConsulta(aux);
					break;
				case 9: // Tipo de Contrato
					encabezadoVO
							.setCveTipoContrato(mapper.mapper("TCont", aux, false));
					// A mapped value of "01" is treated as an invalid contract type.
					if(encabezadoVO
							.getCveTipoContrato().equals("01")){
						errorVO.setInfoErronea("TIPO DE CONTRATO ERRONEO "+ aux, cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 10: // Unidad Monetaria.
					encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac", aux,
							false));
					// A mapped value of "01" is treated as an invalid currency.
					if(encabezadoVO.getCveUnidadMonetaria().equals("01")){
						errorVO.setInfoErronea("CVE DE UNIDAD MONETARIA ERRONEA "+ aux, cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 11: // Importe del contrato.
					encabezadoVO.setImporteContrato(aux);
					break;
				case 12: // identificador de idioma. Solo se acepta
							// espaniol (SP).
					if (!aux.equals("SP")) {
						aux = "SP"; // Si no viene en el formato o es invalido,
									// se pone SP por default
					}
					encabezadoVO.setIdioma(aux);
					break;
				case 13: // Tipo de salida.
					if (!aux.equals("01")) {
						aux = "01";// si es invalido se pone 01 por default
					}
					encabezadoVO.setTipoSalida(aux);
					break;
				case 14: // Tamanno de bloque.
					encabezadoVO.setTamañoBloque(aux);
					break;
				// Indexes 5, 15 and 16 are read but not stored.
				default:

				}
			}
		}catch (Exception e) {
			logger.error(new Date().toString()
					+ "ConvertidorFormatosHD::desentramaEncabezado::e::"
					+ e.toString());
			errorVO.setInfoErronea("INF. ERRONEA EN EL ENCABEZADO"+" POSICION "+pos[i], cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);	
		}

		

		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		return superArrayVO;
	}

	/**
	 * Desentrama la seccion de autentificaciones y la guarda en el super
	 * Areglo
	 * 
	 * @param superArrayVO Super arreglo para guardar los datos obtenidos
	 * @param autentificacion String con la seccion de autentificacion
	 * @return Super arreglo con la autentificacion obtenida
	 */
	private SuperArrayVO desentramaAutentificacion(SuperArrayVO superArrayVO,
			String autentificacion) {
		errorVO.setAutentificacion(true);
		superArrayVO.setAutenticacion(true);
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag = true;
		boolean tdc = false;
		boolean di4 = false;
		SolicitudVO solicitudVO;
		PreguntasVO[] preguntasVO;
		solicitudVO = superArrayVO.getSolicitudVO(0);
		// Needs at least three entries, one for each question set below.
		preguntasVO = superArrayVO.getPreguntasVO();
		int cont = errorVO.getInfoErroneaCount();
		try{
			// Authentication is accepted only for products 008 and 010. Any other product is
			// reported as a product error without reading the section.
			if(superArrayVO.getEncabezadoVO().getTipoProducto().equals("008")||superArrayVO.getEncabezadoVO().getTipoProducto().equals("010")){
				// Stops when the walk lands exactly on the string end, or once five errors have
				// been counted. Overshooting the end makes the next substring throw into the catch
				// below.
				while (flag && cont<5) {
					// The "AU" tag is not numeric, so it is handled apart. Its value must be
					// exactly "RCN".
					if (autentificacion.substring(pos, pos + 2).compareTo("AU") == 0) {
						size = new Integer(autentificacion.substring(pos + 2, pos + 4));
						if(size>=0 && size<=3){
							String aux =autentificacion.substring(pos + 4, (pos + 4)+ size);
							if (aux.equals("RCN")) {
								if (!superArrayVO.getError()){
								// The last valid tag is recorded only while no error has been
								// flagged.
								errorVO.setUltInfvalida("AU03");
								}
							}else{
								errorVO.setInfoErronea("AU03Valor no valido",cont);
								cont++;
								superArrayVO.setError(true);
							}
						}else{
							errorVO.setInfoErronea("AU03Longitud de campo no valida",cont);
							cont++;
							superArrayVO.setError(true);
						}
					}else{
					// Other tags are two-digit numbers. Unknown numbers fall to default and are
					// skipped by their length.
					etiqueta = new Integer(autentificacion.substring(pos, pos + 2));
					size = new Integer(autentificacion.substring(pos + 2, pos + 4));
					String aux = autentificacion.substring(pos + 4, (pos + 4)+ size);

					switch (etiqueta) {
					case 0:
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0001Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (!superArrayVO.getError()){
						errorVO.setUltInfvalida("AU0001");
						}
						break;
					case 1:
						if (size !=25 ) {
							errorVO.setInfoErronea(
									"AU0125Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (!superArrayVO.getError()){
						errorVO.setUltInfvalida("AU0125");
						}
						break;
					case 2:// Cuenta con tarjeta de credito
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0201Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						// Anything other than "V" or "F" is stored as "F".
						if (!aux.equals("V") && !aux.equals("F")){
								aux = "F";}
							solicitudVO.setCuentaConTDC(aux);
							preguntasVO[0].setIdPregunta(1);
							preguntasVO[0].setVfPregunta(aux);
							if (aux.equals("V")) {
								tdc = true;
							}
							// Recorded even when the length check above has failed.
							errorVO.setUltInfvalida("AU0201");
						break;
					case 4:// Cuatro digitos de la tarjeta
						if (size != 4) {
							errorVO.setInfoErronea(
									"AU0404Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}						
						solicitudVO.setCuatroDigitos(aux);
						preguntasVO[0].setReferencia(aux);
						di4 = true;
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU0404");
							}
						break;
					case 7:// Credito hipotecario
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0701Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (aux.equals("V")||aux.equals("F")){
						}else aux="F";
						solicitudVO.setCreditoHipotecario(aux);
						preguntasVO[1].setIdPregunta(2);
						preguntasVO[1].setVfPregunta(aux);
						preguntasVO[1].setReferencia(aux);
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU0701");
							}
						break;
					case 11:// Credito automotriz
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU1101Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (aux.equals("V")||aux.equals("F")){
							}else
						aux="F";
						solicitudVO.setCreditoAutomotriz(aux);
						preguntasVO[2].setIdPregunta(3);
						preguntasVO[2].setVfPregunta(aux);
						preguntasVO[2].setReferencia(aux);
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU1101");
							}
						break;
					default:

					

					}
					}
					pos = pos + 4 + size;
					if (pos == autentificacion.length()) {
						flag = false;
					}
				}
			
				// Answering "V" to the credit-card question makes the four-digit field (tag 04)
				// mandatory.
				if (tdc) {
					if (!di4) {
						errorVO.setInfoErronea("AU0404Informacion requerida", cont);
						superArrayVO.setError(true);
						cont++;
						}
				}
			}else{
				errorVO.setProducto(superArrayVO.getEncabezadoVO()
						.getTipoProducto()+"");
				superArrayVO.setError(true);
			}
			
		}catch(Exception e){
			logger.error(new Date().toString()
					+ "ConvertidorFormatosHD::desentramaAutentificacion::e::"
					+ e.toString());
			// The error text is built from the tag and size seen last before the exception.
			errorVO.setInfoErronea("AU"+
					colocaDos(etiqueta)+colocaDos(size), cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);	
		}
		// Writes back the running error count, which started from the value held on entry.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		superArrayVO.setPreguntasVO(preguntasVO);
		return superArrayVO;
	}
}
