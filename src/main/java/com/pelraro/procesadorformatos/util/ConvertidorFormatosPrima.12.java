package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds XML responses from parsed VOs and parses tagged text segments into them, keeping error
 * counts in a shared ErrorVO.
 */
public class ConvertidorFormatosPrima {

	/**
	 * Counts are read from and written back to this object, so they carry over between parse calls
	 * on the same instance.
	 */
	private ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	private int tipoProd = 0;
	
	// Each field is a 2-char tag, a 2-digit length and the value; parsing stops after 5 accumulated errors.
	private SuperArrayVO desentramaConsultaEfectuada (SuperArrayVO superArrayVO, String consulta, int posicion) {
		int   pos = 0, etiqueta = 0, size = 0, cont = 0,contFlag = 0, contVal = 0;
		boolean flag = true;
		String aux;
		Date fecha;
		ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO.getConsultaEfectuadaVO(posicion);
		// Only cont grows in this method; errors already counted as invalid values or missing
		// fields shrink the budget of five.
		cont     = errorVO.getInfoErroneaCount();
		contVal  = errorVO.getValorErroneoCount();
		contFlag = errorVO.getCampoRequeridoCount();
		try {
					// The loop ends only when pos lands exactly on the string length; otherwise a
					// substring overruns and the catch ends parsing. An empty string fails the
					// first substring and counts one error.
					while (flag && (cont+contVal+contFlag) < 5) {
						if (consulta.substring(pos, pos+2).compareTo("IQ") == 0) {
							size = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
							// A wrong header length is still used to skip ahead, so the next field
							// is read from pos+4+size.
							if (size != 8) {
								errorVO.setInfoErronea("IQ"+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							} else {
								fecha = Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4, pos+4 + size));
								consultaEfectuadaVO.setFechaRegistro(fecha);
								// The last valid field is recorded only while no error is flagged,
								// so it marks the last good field before the first error.
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("IQ"+colocaDos(size));
								}
							}
						} else {
							// A non-numeric tag or length throws NumberFormatException, which the
							// catch turns into one "Dato no valido" error.
							etiqueta = (new Integer(consulta.substring(pos, pos+2))).intValue();
							size     = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
							// The value is cut before any length check, so a length that runs past
							// the end throws here instead of being reported as a wrong length.
							aux = consulta.substring(pos+4, pos+4 + size);
							// Tags with no case are skipped silently; tags 0 and 9 are
							// length-checked but not stored.
							switch (etiqueta) {
								case 0: if (size < 0 || size > 4) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 1: if (size < 0 || size > 10) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setClaveOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 2: if (size < 0 || size > 16) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setNombreOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 3: if (size < 0 || size > 11) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setNumTelOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 4: if (size < 0 || size > 2) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setCveContrato(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 5: if (size < 0 || size > 2) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
									if (!superArrayVO.getError()) { errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 6: if (size < 0 || size > 9) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setImporteContrato(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 7: if (size < 0 || size > 1) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setCveTipoResp(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 8: if (size < 0 || size > 1) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setConsNuevo(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 9: if (size < 0 || size > 25) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
							}
						}
						// Worked example: "0105ABCDE" has tag 01, length 05, value "ABCDE", so pos
						// moves from 0 to 9, which equals the length and stops the loop.
						pos = pos+4+size;
						if (pos==consulta.length()) {
							flag = false;
						}
					}
			} catch (Exception e) {
					// The catch sits outside the loop, so one bad field ends parsing of the rest
					// of the segment.
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::desentramaConsultaEfectuada::e::"+e.toString());
					errorVO.setInfoErronea("IQ" +colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
					superArrayVO.setError(true);
					cont++;
					errorVO.setInfoErroneaCount(cont);

		}
		// Stored on normal exit too, so later segments see this method's errors.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setConsultaEfectuadaVO(consultaEfectuadaVO, posicion);
		return superArrayVO;
	}

	/**
	 * Same layout as the inquiry parser: a "CR" header whose length must be 4, then tag 00 holding
	 * the declaration text; other tags are skipped.
	 */
	private SuperArrayVO desentramaDeclaracionesConsumidor (SuperArrayVO superArrayVO, String declaraciones) {
		int   pos = 0, etiqueta = 0, size = 0, cont = 0,contFlag = 0, contVal = 0;
		boolean flag = true;
		String aux;
		ResumenVO resumenVO = superArrayVO.getResumenVO();
		cont     = errorVO.getInfoErroneaCount();
		contVal  = errorVO.getValorErroneoCount();
		contFlag = errorVO.getCampoRequeridoCount();
		try {
			while (flag && (cont+contVal+contFlag) < 5) {
				if (declaraciones.substring(pos, pos+2).compareTo("CR") == 0) {
					size = (new Integer(declaraciones.substring(pos+2, pos+4))).intValue();
					if (size != 4) {
						errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida", cont);
						superArrayVO.setError(true);
						cont++;
					} else {
						if (!superArrayVO.getError()) {errorVO.setUltInfvalida("CR"+colocaDos(size));}
					}
				} else {
					etiqueta = (new Integer(declaraciones.substring(pos, pos+2))).intValue();
					size     = (new Integer(declaraciones.substring(pos+2, pos+4))).intValue();
					aux = declaraciones.substring(pos+4, pos+4 + size);
					switch (etiqueta) {
						case 0: if (size < 0 || size > 2000) {
								errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							} else {
								resumenVO.setDeclaracion(aux);
								if (!superArrayVO.getError()) {errorVO.setUltInfvalida("CR"+colocaDos(size));}
							} break;
					}
				}
				pos = pos+4+size;
				if (pos ==declaraciones.length()) {
					flag = false;
				}
			}
		} catch (Exception e) {
				logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::desentramaDeclaracionesConsumidor::e::"+e.toString());
				errorVO.setInfoErronea("CR" +colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
		}
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setResumenVO(resumenVO);
		return superArrayVO;
	}

	

	/**
	 * solicitudVO must hold at least one element; cuentaVO and consultaEfectuadaVO may be null and
	 * then give empty sections. Any failure outside the per-item handlers returns an empty buffer,
	 * not partial XML.
	 */
	public StringBuffer respuestaXML (EncabezadoVO encabezadoVO, SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO, ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado
									  , int iTipoProd) {
		 tipoProd = iTipoProd;
		
		int i=0, j=0, k=0, l=0;
		try {
			encabezadoVO = (EncabezadoVO) preparaObjeto (encabezadoVO);
			for (i=0; i<solicitudVO.length; i++) {
				solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i]);
			}
			for (i=0; cuentaVO!=null && i<cuentaVO.length; i++) {
				cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i]);
			}
			for (i=0; consultaEfectuadaVO!=null && i<consultaEfectuadaVO.length; i++) {
				consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) preparaObjeto(consultaEfectuadaVO[i]);
			}
			resumenVO = (ResumenVO) preparaObjeto(resumenVO);
			StringBuffer	sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
			sb.append("<Personas>");
			sb.append("<Persona>");
			sb.append(xmlEncabezado(encabezadoVO, encontrado));
			sb.append((xmlNombre(solicitudVO[0])));
			sb.append("<Domicilios>");
			// At most three addresses, stopping at the first element without address data; an
			// array shorter than that reach throws and empties the whole response.
			for (i=0; i<3 && solicitudVO[i].getDatosDireccion(); i++) {
				try {
					StringBuffer typeaux = xmlDireccion(solicitudVO[i]);
					// Per-item failures are logged and skipped so the enclosing tags still close.
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlDireccion::e::"+e.toString());
				}
			}
			sb.append("</Domicilios>");
			sb.append("<Empleos>");
			for (j=0; j<3 && solicitudVO[j].getDatosEmpleo(); j++) {
				try {
					StringBuffer typeaux = xmlEmpleo(solicitudVO[j]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlEmpleo::e::"+e.toString());
				}
			}
			sb.append("</Empleos>");
			sb.append("<Cuentas>");
			for (k=0; cuentaVO!=null && k<cuentaVO.length; k++) {
				try {
					StringBuffer typeaux = xmlCuenta(cuentaVO[k]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlCuenta::e::"+e.toString());
				}
			}
			sb.append("</Cuentas>");
			sb.append("<ConsultasEfectuadas>");
			for (l=0; consultaEfectuadaVO!=null && l<consultaEfectuadaVO.length; l++) {
				try {
					StringBuffer typeaux = xmlCEfectuada(encabezadoVO, consultaEfectuadaVO[l]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlCEfectuada::e::"+e.toString());
				}
			}
			sb.append("</ConsultasEfectuadas>");
			sb.append((xmlDeclaracionesConsumidor(resumenVO)));
			// The Scores wrapper is written only for a non-empty array, so no empty element
			// appears.
			boolean hayScores = resumenVO.getScores()!=null && resumenVO.getScores().length!=0;
			if (hayScores){
				sb.append("<Scores>");
			}
			for (k=0; resumenVO.getScores()!=null && resumenVO.getScores().length!=0 && k<resumenVO.getScores().length ; k++) {
				try {
					if(resumenVO.getScores(0) != null && resumenVO.getScores(0).length()>0){
						StringBuffer typeaux = xmlScore(resumenVO, iTipoProd);
						sb.append(typeaux);
					}
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlScore::e::"+e.toString());
				}
			}
			if (hayScores){
				sb.append("</Scores>");
			}
			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");
			return sb;
		} catch (Exception e) {
			logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::e::"+e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}

	/**
	 * Authentication response: optional authentication and request numbers, then a status of 1 or
	 * 0.
	 */
	public StringBuffer respuestaXML(SolicitudVO solicitudVO, boolean autenticado){
		int   prodRequerido = 0;

		try{
			solicitudVO = (SolicitudVO) preparaObjeto (solicitudVO);
			StringBuffer	sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
			if (solicitudVO.getNumAutenticacion()!=null) {
				sb.append("<NumeroAutenticacion>");
				sb.append(solicitudVO.getNumAutenticacion());
				sb.append("</NumeroAutenticacion>");
			}
			if (solicitudVO.getNumSolicitud()!=null) {
				sb.append("<NumeroSolicitud>");
				sb.append(solicitudVO.getNumSolicitud());
				sb.append("</NumeroSolicitud>");
			}
			prodRequerido =solicitudVO.getProdRequerido();
			// Persona is written only for product 2, with "0" when no person key is set.
			if (prodRequerido ==2){
				sb.append("<Persona>");
				if (solicitudVO.getCvePersona()!=null) {
					sb.append(solicitudVO.getCvePersona());
				}else{
					sb.append("0");
				}
				sb.append("</Persona>");
			}
			if(autenticado){
				sb.append("<EstatusAutenticacion>");
				sb.append("1");
				sb.append("</EstatusAutenticacion>");
			}else{
				sb.append("<EstatusAutenticacion>");
				sb.append("0");
				sb.append("</EstatusAutenticacion>");
			}
			sb.append("</Respuesta>");
			return sb;
		}catch(Exception e){
			e.printStackTrace();
			logger.error("ConvertidorFormatos::respuestaXML::e::"+e.toString());
			return new StringBuffer();
		}
	}

	
}
