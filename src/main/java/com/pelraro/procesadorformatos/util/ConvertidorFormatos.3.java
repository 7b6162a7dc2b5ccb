/*
 * Builds a credit report response as fixed-layout text: most fields are a two-digit tag, a
 * two-digit length and the value, concatenated one after another. respuestaINTLBuro is the main
 * path. It runs every VO through preparaObjeto and then appends, in order: a header, the name, up
 * to three addresses, up to two jobs, accounts, queries, an optional summary, consumer
 * declarations, PLD records, scores and a closing segment. It then uppercases the whole buffer.
 * The instance fields are overwritten during each call, so one instance should not serve
 * concurrent calls. reporteMonitor separately emits one characteristic record per getID getter
 * through generarMensajeVariable.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Constantes;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.circulodecredito.dto.MensajeDTO;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import org.apache.log4j.Logger;

/**
 * Clase de logica y transformacion de reportes de buro
 *
 */
public class ConvertidorFormatos {

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	
	
	/**
	 * Copied from iTipoProd at the start of every respuestaINTLBuro call and kept on the instance
	 * until the next call.
	 */
	private int tipoProd = 0;

	/**
	 * Set from the header's getINTL12 while the header segment is built; when false the version
	 * suffix is always 11.
	 */
	private boolean bINTL12 = false;

	/**
	 * Copied from bUsuarioBuro at the start of every respuestaINTLBuro call.
	 */
	private boolean usuarioBuro = false;

	/**
	 * Reset to false on every respuestaINTLBuro call and set to true only when the first
	 * solicitud's getObs equals "1", so a value from an earlier call never carries over.
	 */
	private boolean bCambioCDMX = false;

	
	/**
	 * Este metodo se encarga de generar el mensaje a transmitir para cada una
	 * de las caracteristicas
	 * 
	 * @param idCaracteristica
	 *            , Id de la caracteristica
	 * @param numCaracteristica
	 *            , Numero de la caracteristica
	 * @param valor
	 *            , Valor de la caracteristica
	 * @param mensaje
	 *            , Mensaje informativo en caso de detectarse algun error en el
	 *            procesamiento
	 */
	public String generarMensajeVariable(String idCaracteristica, String numCaracteristica, String valor,
			String mensaje) {
		// Lengths of 9 or less are padded to two digits, and longer ones are written as they are.
		// Example: id "5", number "ABC", value "12" gives CL01100 + 01 5 + 01 03 ABC + 02 02 12,
		// that is "CL011000150103ABC020212".
		String cadena = "";
		// A single blank counts as empty, so it yields the same "0200" value field that a null
		// value produces.
		if (" ".equals(valor)) {
			valor = "";
		}
		// Prefijo del segmento
		cadena += "CL";
		// Numero de bloque
		cadena += "01";
		// Longitud 1
		cadena += "1";
		// Acceso
		cadena += "00";
		// Longitud de caracteristica
		cadena += (idCaracteristica.length() <= 9 ? "0" + idCaracteristica.length() : idCaracteristica.length());
		// Caracteristica
		cadena += (idCaracteristica);
		// Numero de la caracteristica
		cadena += ("01");
		// Longitud del numero
		cadena += (numCaracteristica.length() <= 9 ? "0" + numCaracteristica.length() : numCaracteristica.length());
		// Numero de la caracteristica
		cadena += (numCaracteristica);

		// Tag 02 is always written; with a null value its length is 00 and no text follows.
		if (valor != null) {
			// Campo del valor
			cadena += ("02");
			// Longitud del valor
			cadena += (valor.length() <= 9 ? "0" + valor.length() : valor.length());
			// Valor
			cadena += (valor);
		} else {
			// Campo del valor
			cadena += ("02");
			// Sin valor, longitud 00
			cadena += ("00");
		}
		// Analizamos el mensaje
		if (mensaje != null) {
			// Tipo de mensaje
			cadena += ("03");
			// Longitud del mensaje
			cadena += (mensaje.length());
			// Mensaje Informativo
			cadena += (mensaje);
		}

		return cadena;
	}

	/**
	 * Este metodo se encarga de crear registros con caracteristicas para el
	 * reporte Monitor
	 * 
	 * @param intlMonitor
	 *            , Objeto contenedor con las caracteristicas
	 * @param existePersona
	 *            , Bandera para indicar si existe el expediente de la persona
	 *            consultada
	 * 
	 */
	public String reporteMonitor(IntlMonitorVO intlMonitor, Boolean existePersona) {
		// Inicializa la variable que almacenara el mensaje de INTLMonitor
		String cadena = "";
		// Declara variables que almacenaran los metodos de la clase presente
		Method methods[] = null;
		// With a monitor object the records come from its getters. Otherwise exactly 28 records
		// (ids 1 to 28) are emitted with a fixed message chosen by existePersona, which is unboxed
		// and so must not be null on this path.
		if (intlMonitor != null) {

			// contador is the id of the next characteristic expected; it is the record id and also
			// the key into Constantes.mapCaracteristicas for the characteristic number.
			int contador = 1;
			// Asigna a methods los metodos publicos de la clase
			methods = intlMonitor.getClass().getMethods();
			// Realiza un ciclo por cada metodo en la clase Monitor
			for (Method m : methods) {
				// Indica si es el metodo de la revision actual
				if (m.getName().contains("getID" + contador)) {
					// The getter is invoked with no arguments and its result cast to String. A
					// null result gives a record without a value that carries an error text, while
					// reflection failures give "Servicio no disponible" records, so every matched
					// id produces exactly one record.
					try {
						// Atrapa el valor de la variable basado en la caracteristica de Monitor
						String valor = (String) m.invoke(intlMonitor, (Object[]) null);
						// Comprueba que el valor sea nulo o no
						if (valor != null) {
							// Asigna un registro con valor
							cadena += (generarMensajeVariable(String.valueOf(contador),
									Constantes.mapCaracteristicas.get(String.valueOf(contador)).toString(), valor,
									null));
						} else {
							// Asigna un registro el valor con mensaje de error
							cadena += (generarMensajeVariable(String.valueOf(contador),
									Constantes.mapCaracteristicas.get(String.valueOf(contador)).toString(), null,
									"Error en el calculo de caracteristicas"));
						}

					} catch (IllegalAccessException e) {
						e.printStackTrace();
						// Asigna un registro con mensaje de error
						cadena += (generarMensajeVariable(String.valueOf(contador),
								Constantes.mapCaracteristicas.get(String.valueOf(contador)).toString(), null,
								"Servicio no disponible"));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						// Asigna un registro con mensaje de error
						cadena += (generarMensajeVariable(String.valueOf(contador),
								Constantes.mapCaracteristicas.get(String.valueOf(contador)).toString(), null,
								"Servicio no disponible"));
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						// Asigna un registro con mensaje de error
						cadena += (generarMensajeVariable(String.valueOf(contador),
								Constantes.mapCaracteristicas.get(String.valueOf(contador)).toString(), null,
								"Servicio no disponible"));
					}
					// Advances after any outcome of the try, including the caught exceptions, so
					// one failing getter does not stop the search for the next id.
					contador++;
				}
			}
			return cadena;
		} else {
			// Expediente no encontrado
			if (!existePersona) {
				// Recorre todas caracteristicas del Monitor
				for (int i = 1; i < 29; i++) {
					// Asigna un registro con mensaje de error
					cadena += (generarMensajeVariable(String.valueOf(i),
							Constantes.mapCaracteristicas.get(String.valueOf(i)).toString(), null,
							"No se encontro el expediente"));
				}
				return cadena;
			} else {
				// Recorre todas caracteristicas del Monitor
				for (int i = 1; i < 29; i++) {
					// Asigna un registro con mensaje de error
					cadena += (generarMensajeVariable(String.valueOf(i),
							Constantes.mapCaracteristicas.get(String.valueOf(i)).toString(), null,
							"No hay informacion crediticia"));
				}
				return cadena;
			}
		}
	}
	
	/**
	 * Método que genera el Reporte 
	 * 
	 * @param encabezadoVO
	 *            - Objeto VO que contiene el encabezado del reporte
	 * @param solicitudVO
	 *            - Objeto que contiene la solicitud del reporte
	 * @param cuentaVO
	 *            - Arreglo que contiene la informacion de las cuentas
	 * @param resumenVO
	 *            - Objeto VO que contiene el resumen del reporte
	 * @param consultaEfectuadaVO
	 *            - Lista de las consultas efectuadas durante el reporte
	 * @param encontrado
	 *            - Bandera que indica si se encontro el expediente
	 * @param iTipoProd
	 *            - Tipo de producto
	 * @param bUsuarioBuro
	 *            - Bandera que indica si usa buro
	 * @param HitBuro
	 *            - Hit del buro
	 * @param appTipoHit
	 *            - Bandera que indica el tipo de hit
	 * @param fmtReporte
	 *            - Indica si el producto dado, es autentica
	 * @param fmtAutProducto
	 *            - Si el formato es de autentica, fmtAutProducto identificara si es de aut o de int/aut
	 * @param cuentasReff
	 *            - Aqui vienen las referencias, en caso de traer la B&uacute;squeda Escalonada vienen las cuentas reff, 
	 * 				en caso contrario solo viene el folio de consulta   
	 * @param productoSolicitud
	 *            - Indica el producto de la solicitud
	 * @param isINTL13
	 *            - Indica si es el formato especial
	 * @param lstMensaje
	 *            - Lista que contiene los mensajes del proceso de busqueda
	 * @param aplicaPLD
	 *            - Indica si se aplica PLD
	 * @param isINTL14
	 *            - Para Identificar si es INTL14
	 *            
	 * @return Contenido del reporte buro especial
	 */
	public StringBuffer respuestaINTLBuro(EncabezadoVO encabezadoVO, SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO,
			ResumenVO resumenVO, ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado, int iTipoProd,
			boolean bUsuarioBuro, String HitBuro, boolean appTipoHit, boolean fmtReporte, int fmtAutProducto,
			String cuentasReff, int productoSolicitud, boolean isINTL13, List<MensajeDTO> lstMensaje, boolean aplicaPLD,
			boolean isINTL14) {

		// Parameters are stored in instance fields before any segment is built, and the CDMX flag
		// is cleared so it reflects only this request.
		tipoProd = iTipoProd;
		usuarioBuro = bUsuarioBuro;
		bCambioCDMX = false;

		// Every VO passes through preparaObjeto before use. solicitudVO must hold at least four
		// entries because indexes 0 to 3 are processed unconditionally, while null cuentaVO or
		// consultaEfectuadaVO arrays are simply skipped.
		encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, false);
		for (int i = 0; i < 4; i++) {
			solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i], false);
		}
		for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++) {
			cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i], false);
		}
		for (int i = 0; consultaEfectuadaVO != null && i < consultaEfectuadaVO.length; i++) {
			consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) preparaObjeto(consultaEfectuadaVO[i], false);
		}
		resumenVO = (ResumenVO) preparaObjeto(resumenVO, false);

		// Any exception reaching the outer catch logs and returns an empty buffer. Addresses,
		// jobs, accounts, queries, declarations, PLD and scores each catch their own failures, so
		// the remaining segments are still appended.
		try {
			StringBuffer sbINTL = new StringBuffer();
			// Uses the report variant of the header, which also sets bINTL12 and fills the four
			// positions after MX from the header's SICS hit.
			sbINTL.append(respuestaEncabezadoBuro(encabezadoVO, encontrado,
					HitBuro, appTipoHit, isINTL13, isINTL14));

			// A failure in the name segment is rethrown and not caught locally, so it empties the
			// entire response.
			sbINTL.append(respuestaNombre(solicitudVO[0]));
			if (solicitudVO[0].getObs() != null && solicitudVO[0].getObs().equals("1")) {
				bCambioCDMX = true;
			}
			// Addresses come from solicitudVO[0..2], and the loop stops at the first entry whose
			// getDatosDireccion is false, so entries after a gap are never emitted.
			for (int i = 0; i < 3; i++) {
				if (solicitudVO[i].getDatosDireccion()) {
					try {
						sbINTL.append(respuestaDireccion(solicitudVO[i], 
								isINTL13, isINTL14));						
					} catch (Exception e) {
						logger.error(new Date().toString() + "ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::"
								+ e.toString());						
						e.printStackTrace();
					}
				} else {
					break;
				}
			}
			// Same rule for jobs over solicitudVO[0..1]: the first entry without employment data
			// ends the loop.
			for (int i = 0; i < 2; i++) {
				if (solicitudVO[i].getDatosEmpleo()) {
					try {
						sbINTL.append(respuestaEmpleo(solicitudVO[i]));
					} catch (Exception e) {
						logger.error(
								new Date().toString() + "ConvertidorFormatos::respuestaINTL::respuestaEmpleo::e::" + e.toString());						
					}
				} else {
					break;
				}
			}
			if (cuentaVO != null) {
				for (int i = 0; i < cuentaVO.length; i++) {
					try {
						sbINTL.append(respuestaCuentaBuro(cuentaVO[i], bUsuarioBuro, iTipoProd, cuentasReff, isINTL14));
					} catch (Exception e) {
						logger.error(new Date().toString() + "ConvertidorFormatos::respuestaINTL::respuestaCuenta::e::"
								+ e.toString());						
					}

				}
			}
			if (consultaEfectuadaVO != null) {
				for (int k = 0; k < consultaEfectuadaVO.length; k++) {
					try {
						sbINTL.append(respuestaCEfectuada(consultaEfectuadaVO[k]));
					} catch (Exception e) {
						logger.error(new Date().toString() + "ConvertidorFormatos::respuestaINTL::respuestaCEfectuada::e::"
								+ e.toString());						
					}
				}
			}
			// The summary segment is added only for these six grantor numbers and only when the
			// file was found; the number is compared exactly as returned, without trimming.
			if ((encabezadoVO.getNumeroOtorgante().equals("000142") || encabezadoVO.getNumeroOtorgante().equals("000008")
					|| encabezadoVO.getNumeroOtorgante().equals("000270") || encabezadoVO.getNumeroOtorgante().equals("000215")
					|| encabezadoVO.getNumeroOtorgante().equals("001916") || encabezadoVO.getNumeroOtorgante().equals("000107")) 
					&& encontrado) {
				sbINTL.append(respuestaResumenReporte(resumenVO));
			}

			// Declarations are emitted only for a found file, and a failure there is logged
			// without affecting later segments.
			if (encontrado) {
				try {
					sbINTL.append(respuestaDeclaracionesConsumidor(resumenVO, isINTL13, isINTL14));
				} catch (Exception e) {
					logger.error(new Date().toString() + 
							"ConvertidorFormatos::respuestaINTL::respuestaDeclaracionesConsumidor::e::" + e.toString());
				}
			}
			
			/** PLD */
			StringBuffer sbPLD = null;
			// One PLD record is built per message: "HR08" plus the formatted current date, then
			// "0003PLD", then, when the message text is present, "02", its length from colocaDos
			// and the text.
			if (aplicaPLD && lstMensaje != null) {
				for (MensajeDTO mensajeDTO : lstMensaje) {
					try {
						sbPLD = new StringBuffer();

						String aux = "";
						aux = formatoFecha(new Date()).toString();
						sbPLD.append("HR08").append(aux);
						
						// Codigo manejo 03
						sbPLD.append("0003PLD");

						aux = mensajeDTO.getMensajePLD();
						if (aux != null) {
							// Campo 02 - Caracteristica
							sbPLD.append("02");

							// Longitud
							sbPLD.append(colocaDos(aux.length()));
							// Caracteristica
							sbPLD.append(aux);
						}

						// The buffer already holds "HR08" and the date, so this test always passes
						// and every message appends at least its header part.
						if (sbPLD != null && sbPLD.toString().length() > 0) {
							sbINTL.append(sbPLD);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Each pass sets the trimmed requesting grantor and the product on resumenVO and calls
			// respuestaScore with the whole summary; k only controls how many times this happens,
			// one per entry in getScores.
			if (resumenVO.getScores() != null && resumenVO.getScores().length > 0) {
				for (int k = 0; k < resumenVO.getScores().length; k++) {
					try {

						resumenVO.setOtorganteSoli(encabezadoVO.getNumeroOtorgante().trim());
						resumenVO.setProductoSoli(productoSolicitud);
						sbINTL.append(respuestaScore(resumenVO));
					} catch (Exception e) {
						logger.error(
								new Date().toString() + "ConvertidorFormatos::respuestaINTL::respuestaScore::e::" + e.toString());						
					}
				}
			}

			// The closing segment receives the buffer built so far, so it is computed over every
			// segment appended above it.
			sbINTL.append(respuestaFin(sbINTL, resumenVO, bUsuarioBuro, isINTL13));

			// fmtAutProducto 2 replaces the whole report with the autentica block, 3 appends it,
			// and any other value builds it and discards it.
			if (fmtReporte) {
				StringBuffer sbAutentica = new StringBuffer();
				sbAutentica = respuestaINTLAutentica(cuentaVO, consultaEfectuadaVO, solicitudVO, encabezadoVO);

				if (fmtAutProducto == 2) {
					sbINTL = sbAutentica;
				} else if (fmtAutProducto == 3) {
					sbINTL.append(sbAutentica);
				}
			}
			// Uppercasing runs last, so it covers every segment including the autentica block.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());
			return sbINTL;
		} catch (Exception e) {
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaINTL::e::" + e.toString());			
			return new StringBuffer();
		}
	}
	
	/**
	 * Crea el segmento encabezado
	 * 
	 * @param encabezadoVO
	 *            - Encabezado del reporte
	 * @param encontrado
	 *            - Indica si se encontro el expediente
	 * @param isINTL13
	 *            - Indica si es el formato especial
	 * @param isINTL14
	 *            - Indica si es el formato de INTL14
	 * @return StringBuffer respuestaEncabezado - Arma encabezado con informacion
	 * @throws Exception
	 */
	private StringBuffer respuestaEncabezado(EncabezadoVO encabezadoVO, boolean encontrado, boolean isINTL13,
			boolean isINTL14) throws Exception {
		// The header is "INTL", a two-digit version, the reference padded to 25, "MX", "0000", a
		// 10-character user key, a found flag and a space. Version trace: bINTL12 false gives 11;
		// true without isINTL13 gives 12 even if isINTL14 is set; with isINTL13 it gives 13, or 14
		// when isINTL14 is also set.
		StringBuffer sb = new StringBuffer();
		
		try {

			sb.append("INTL");
			bINTL12 = encabezadoVO.getINTL12();
			if(bINTL12 && !isINTL13) { // INTL12
				   sb.append("12");
			}else if(bINTL12 && isINTL13 && !isINTL14){ // INTL13
				 sb.append("13");
			}else if(bINTL12 && isINTL14){
				 sb.append("14");
			}else{ // INTL11	    		 
				 sb.append("11");
			}
			
			sb.append(encabezadoVO.getNumeroReferencia().trim());

			// Pads with spaces up to 25 characters, for example "ABC" followed by 22 spaces; a
			// reference longer than 25 is written whole with no padding.
			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			for (int r = lenr; r < 25; r++) {
				sb.append(" ");
			}

			if ("MX".length() == 2 && "0000".length() == 4) {
				sb.append("MX");
				sb.append("0000");
				
				// The user key is copied only when it is exactly 10 characters long; otherwise ten
				// blanks keep the field width fixed.
				if (encabezadoVO.getClaveUsuario() != null) {
					if (encabezadoVO.getClaveUsuario().length() == 10) {
						sb.append(encabezadoVO.getClaveUsuario());
					} else {
						sb.append("          ");
					}
				} else {
					sb.append("          ");
				}

				// The found flag is 1 or 0, always followed by one space.
				if (encontrado) {
					sb.append("1");
				} else {
					sb.append("0");
				}
				sb.append(" ");
			} else {
				throw new Exception("Longitud de la clave pais o identificador de buro no valida");
			}

		} catch (Exception e) {
			// Logs and rethrows, so the caller decides whether the failure empties the response.
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaEncabezado::e::" + e.toString());			
			throw e;
		}
		return sb;
	}
	
	
	/**
	 * Crea el segmento encabezado para reporte Buro
	 * 
	 * @param encabezadoVO
	 *            - Encabezado del reporte
	 * @param encontrado
	 *            - Indica si se encontro el expediente
	 * @param HitBuro
	 *            - Hit del buro
	 * @param appTipoHit
	 *            - Bandera que indica el tipo de hit
	 * @param isINTL13
	 *            - Indica si es el formato especial
	 * @param isINTL14
	 *            - Indica si es el formato de INTL14
	 * @return StringBuffer respuestaEncabezado - Arma encabezado con informacion
	 * @throws Exception
	 */
	private StringBuffer respuestaEncabezadoBuro(EncabezadoVO encabezadoVO, 
			boolean encontrado, String HitBuro, boolean appTipoHit, 
			boolean isINTL13, boolean isINTL14) throws Exception {
		// Builds the same layout as respuestaEncabezado, except that the four characters after MX
		// come from the header's SICS hit instead of a constant.
		StringBuffer sb = new StringBuffer();
		
		try {

			sb.append("INTL");
			bINTL12 = encabezadoVO.getINTL12();
			if(bINTL12 && !isINTL13) { // INTL12
				   sb.append("12");
			}else if(bINTL12 && isINTL13 && !isINTL14){ // INTL13
				 sb.append("13");
			}else if(bINTL12 && isINTL14){
				 sb.append("14");
			}else{ // INTL11	    		 
				 sb.append("11");
			}

			sb.append( encabezadoVO.getNumeroReferencia().trim() );

			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			for (int r = lenr; r < 25; r++) {
				sb.append(" ");
			}

			if ("MX".length() == 2) {
				sb.append( "MX" );
			}
			  
			// The hit is used only when it is exactly four characters; null or any other length is
			// replaced by "0000" to keep the header width.
			if(encabezadoVO.getsHitSICS()!=null) {
				if(encabezadoVO.getsHitSICS().length()==4){
					sb.append( encabezadoVO.getsHitSICS() );
				}else{
					sb.append("0000");
				}
			}else{
				sb.append("0000");
			}

			if (encabezadoVO.getClaveUsuario() != null) {
				if (encabezadoVO.getClaveUsuario().length() == 10) {
					sb.append(encabezadoVO.getClaveUsuario());
				} else {
					sb.append("          ");
				}
			} else {
				sb.append("          ");
			}

			if (encontrado) {
				sb.append("1");
			} else {
				sb.append("0");
			}
			sb.append(" ");

		} catch (Exception e) {
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaEncabezado::e::" + e.toString());			
			throw e;
		}

		return sb;
	}

	/**
	 * Crea el segmento con los datos de identificacion o nombre del usuario consultado
	 * 
	 * @param solicitudVO
	 *            - Solicitud que se consulta
	 * @return StringBuffer respuestaNombre - Arma encabezado con informacion
	 * @throws Exception
	 */
	private StringBuffer respuestaNombre(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			// The name part is followed by optional tags 19 and 20, each written as the tag,
			// length 08 and the formatted date; a missing date leaves its tag out.
			sb.append(armaNombreINTL(solicitudVO));

			// Caracteristicas 19 y 20
			// fecha de recepcion de datos del dependiente
			if (solicitudVO.getFechaRecepcionDatosDep() != null) {
				aux = formatoFecha(solicitudVO.getFechaRecepcionDatosDep()).toString();
				sb.append("1908").append(aux);
			}
			// fecha de Defuncion del Consumidor
			if (solicitudVO.getFechaDefuncion() != null) {
				aux = formatoFecha(solicitudVO.getFechaDefuncion()).toString();
				sb.append("2008").append(aux);
			}
		} catch (Exception e) {
			// Rethrown to respuestaINTLBuro, where no local catch surrounds the name call, so the
			// whole response becomes empty.
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaNombre::e::" + e.toString());			
			throw e;
		}

		return sb;
	}

	/**
	 * Crea el segmento del domicilio
	 * 
	 * @param solicitudVO
	 *            - Domicilios informados en la solicitud
	 * @param isINTL13
	 *            - Indica si es formato especial
	 * @param isINTL14
	 *            - Indica si es el formato de INTL14
	 * 
	 * @return StringBuffer respuestaDireccion - Arma direccion con informacion
	 * @throws Exception
	 */
	private StringBuffer respuestaDireccion(SolicitudVO solicitudVO, boolean isINTL13, 
			boolean isINTL14) throws Exception {
		StringBuffer sb = new StringBuffer();

		try {

			// The address is followed by tag 12 with the formatted report date when it is present.
			sb.append(armaDireccion(solicitudVO));

			if (solicitudVO.getFechaReporteDomicilio() != null) {
				String aux = formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
				// Caracteristica 12
				sb.append("1208").append(aux);
			}
			
            // Country tag 13 with the value MX is added only for the INTL13 and INTL14 formats.
            if( isINTL13 || isINTL14 ){
                // PAIS N2 O
                // Se define MX 
                sb.append( "1302" ).append( "MX" );
                
            }
            
		} catch (Exception e) {
			// Rethrown, and then caught per address in respuestaINTLBuro, so only this address is
			// lost.
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaDireccion::e::" + e.toString());			
			throw e;
		}
		return sb;
	}

	/**
	 * Crea el segmento de empleo
	 * 
	 * @param solicitudVO
	 *            - Contiene los datos de los empleos
	 * @return StringBuffer respuestaEmpleo - Arma empleo con informacion
	 */
	private StringBuffer respuestaEmpleo(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {

			// Tags 17 and 18 carry the registration and verification dates as length-08 dates; tag
			// 19 carries the verification mode with the length fixed at 01, whatever the value's
			// length.
			sb.append(armaEmpleo(solicitudVO));
			if (solicitudVO.getFechaRegistroEmp() != null) {
				aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
				sb.append("1708").append(aux);

			}
			if (solicitudVO.getFechaVerifEmp() != null) {
				aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
				sb.append("1808").append(aux);
			}

			if (solicitudVO.getModoVerificacion() != null) {
				sb.append("1901").append(solicitudVO.getModoVerificacion());
			}

		} catch (Exception e) {
			// Unlike the other segment builders this one swallows the failure and returns an empty
			// buffer, so a failed job contributes nothing and is never rethrown.
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaEmpleo::e::" + e.toString());			
			return new StringBuffer();
		}

		return sb;
	}



}
