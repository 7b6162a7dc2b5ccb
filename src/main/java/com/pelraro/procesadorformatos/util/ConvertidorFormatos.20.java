/*
 * Builds the error replies sent back for a request and normalizes incoming value objects.
 * armaErrorXml turns three header fields and one message into an ISO-8859-1 XML document and
 * stores it on the SuperArrayVO. The errorINTL overloads build a text reply: "ERRR", then a user
 * ("UR") or authentication ("AR") segment of tag, length and value fields, then armaFin's suffix,
 * all upper-cased. Those builders read the public errorVO field, which must be set first.
 * preparaObjeto sends each VO to its own validator, which turns blank strings into null.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Shared input for errorUsuario and errorAutentificacion; neither checks it for null, so every
	 * errorINTL call except the String overload needs it assigned beforehand.
	 */
	public ErrorVO errorVO;
	private static Logger logger =
		Logger.getLogger("formatos.ConvertidorFormatos.class");




	public String armaErrorXml(SuperArrayVO superArrayVO,String error) {

		ErrorXML errorXML=new ErrorXML();
		StringBuffer errXML = new StringBuffer();
		// A new XStream per call, so nothing is shared between calls; NO_REFERENCES writes
		// repeated objects in full instead of as reference paths.
		XStream xStream = new XStream(new DomDriver());
		xStream.setMode(XStream.NO_REFERENCES);
		xStream.autodetectAnnotations(true);
		
		// Any exception, including a null header from getEncabezadoVO(), is only logged; the
		// method then returns what errXML holds at that point, usually an empty string, and the
		// SuperArrayVO is left without the error flag or XML.
		try{

			// Null header values become empty buffers, so each setter always receives a
			// StringBuffer.
			if(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()!=null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
			else
				errorXML.setClaveOtorgante(new StringBuffer());

			if(superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());

			if(superArrayVO.getEncabezadoVO().getTipoProducto()!=null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());

			Errores ers = new Errores();
			// The error list always holds exactly one entry: the given message.
			List<String> al = new ArrayList<String>();
			al.add(error);
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			

			// Annotations are registered before toXML so the aliases declared on Errores and
			// ErrorXML apply to the output.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			// XStream does not write an XML declaration, so one naming ISO-8859-1 is prepended by
			// hand.
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n").append(xStream.toXML(errorXML));
			superArrayVO.setXmlError(errXML);
			superArrayVO.setErrorXML(true);
		}catch(Exception e){
			logger.error(new StringBuilder(String.valueOf(new Date().toString())).append(
			"ConvertidorFormatos::armaErrorXml::e::").append(e.toString()).toString());		
		}
		return errXML.toString();



	}


	/**
	 * Checks that a numeric postal code falls in the range for a state key; both bounds are
	 * exclusive. Example: ("JAL", "44100") is true because 43999 < 44100 < 50000, while ("JAL",
	 * "50000") is false. szip must parse as an integer or new Integer throws
	 * NumberFormatException; edocve must not be null. An unknown key or an out-of-range code falls
	 * through every branch and returns false.
	 */
	protected boolean analizeCodigoPostal(String szip, String edocve) {
		String _estado = edocve.trim();
		boolean valid = false;
		Integer zip = new Integer(szip);
		int izip=zip.intValue();
		if ((_estado.equals("AGS")) && (izip > 19999 && izip < 21000)) {
			valid = true;
		} else
			if ((_estado.equals("BC")) && (izip > 20999 && izip < 23000)) {
				valid = true;
			} else
				if ((_estado.equals("BCS")) && (izip > 22999 && izip < 24000)) {
					valid = true;
				} else
					if ((_estado.equals("CAMP")) && (izip > 23999 && izip < 25000)) {
						valid = true;
					} else
						if ((_estado.equals("COAH")) && (izip > 24999 && izip < 28000)) {
							valid = true;
						} else
							if ((_estado.equals("COL")) && (izip > 27999 && izip < 29000)) {
								valid = true;
							} else
								if ((_estado.equals("CHIS")) && (izip > 28999 && izip < 31000)) {
									valid = true;
								} else
									if ((_estado.equals("CHIH"))
										&& (izip > 30999 && izip < 34000)) {
										valid = true;
									} else
										if ((_estado.equals("DF")) && (izip > 999 && izip < 17000)) {
											valid = true;
										} else
											if ((_estado.equals("CDMX")) && (izip > 999 && izip < 17000)) {
												valid = true;
											} else
												if ((_estado.equals("DGO"))
													&& (izip > 33999 && izip < 36000)) {
													valid = true;
												} else
													if ((_estado.equals("GTO"))
														&& (izip > 35999 && izip < 39000)) {
														valid = true;
													} else
														if ((_estado.equals("GRO"))
															&& (izip > 38999 && izip < 42000)) {
															valid = true;
														} else
															if ((_estado.equals("HGO"))
																&& (izip > 41999 && izip < 44000)) {
																valid = true;
															} else
																if ((_estado.equals("JAL"))
																	&& (izip > 43999 && izip < 50000)) {
																	valid = true;
																} else
																	if ((_estado.equals("MEX"))
																		&& (izip > 49999 && izip < 58000)) {
																		valid = true;
																	} else
																		if ((_estado.equals("MICH"))
																			&& (izip > 57999 && izip < 62000)) {
																			valid = true;
																		} else
																			if ((_estado.equals("MOR"))
																				&& (izip > 61999 && izip < 63000)) {
																				valid = true;
																			} else
																				if ((_estado.equals("NAY"))
																					&& (izip > 62999 && izip < 64000)) {
																					valid = true;
																				} else
																					if ((_estado.equals("NL"))
																						&& (izip > 63999 && izip < 68000)) {
																						valid = true;
																					} else
																						if ((_estado.equals("OAX"))
																							&& (izip > 67999 && izip < 72000)) {
																							valid = true;
																						} else
																							if ((_estado.equals("PUE"))
																								&& (izip > 71999 && izip < 76000)) {
																								valid = true;
																							} else
																								if ((_estado.equals("QRO"))
																									&& (izip > 75999 && izip < 77000)) {
																									valid = true;
																								} else
																									if ((_estado.equals("QROO"))
																										&& (izip > 76999 && izip < 78000)) {
																										valid = true;
																									} else
																										if ((_estado.equals("SLP"))
																											&& (izip > 77999 && izip < 80000)) {
																											valid = true;
																										} else
																											if ((_estado.equals("SIN"))
																												&& (izip > 79999 && izip < 83000)) {
																												valid = true;
																											} else
																												if ((_estado.equals("SON"))
																													&& (izip > 82999 && izip < 86000)) {
																													valid = true;
																												} else
																													if ((_estado.equals("TAB"))
																														&& (izip > 85999 && izip < 87000)) {
																														valid = true;
																													} else
																														if ((_estado.equals("TAMP"))
																															&& (izip > 86999 && izip < 90000)) {
																															valid = true;
																														} else
																															if ((_estado.equals("TLAX"))
																																&& (izip > 89999 && izip < 91000)) {
																																valid = true;
																															} else
																																if ((_estado.equals("VER"))
																																	&& (izip > 90999 && izip < 97000)) {
																																	valid = true;
																																} else
																																	if ((_estado
																																		.equals("YUC"))
																																		&& (izip > 96999 && izip < 98000)) {
																																		valid = true;
																																	} else
																																		if ((_estado.equals("ZAC"))
																																			&& (izip > 97999 && izip < 100000)) {
																																			valid = true;
																																		} else {
																																			valid = false;
																																		}
		return valid;
	}

	/**
	 * The user form is used when noAut is false and the authentication form when it is true; noHit
	 * only affects the authentication form. The whole reply, including values copied from errorVO,
	 * is upper-cased at the end.
	 */
	public String errorINTL(boolean noAut, boolean noHit, boolean errorSistema) {
		StringBuffer sb = new StringBuffer();

		sb.append("ERRR");

		if (!noAut) {

			sb.append(errorUsuario(noAut, errorSistema));

		} else {

			sb.append(errorAutentificacion(noAut, noHit, errorSistema));
		}

		// armaFin gets the buffer built so far, so it must run after every segment has been
		// appended.
		sb.append(armaFin(sb));

		return sb.toString().toUpperCase();

	}

	/**
	 * Passes an already formatted reply through unchanged.
	 */
	public String errorINTL(String lsFormato) {
		return lsFormato;
	}

	/**
	 * Always the user-error form with errorSistema false, so the "1101Y" field never appears here.
	 */
	public String errorINTL(boolean noAut) {

		StringBuffer sb = new StringBuffer();

		sb.append("ERRR");

		sb.append(errorUsuario(noAut, false));

		sb.append(armaFin(sb));

		return sb.toString().toUpperCase();

	}

	/**
	 * Fields follow one pattern: a two-digit tag, a two-digit length, then the value. "1101Y" is
	 * tag 11, length 01, value "Y". The first five checks are ranked; the first one that applies
	 * appends its single field and returns, so a request error hides version, product and segment
	 * errors.
	 */
	private StringBuffer errorUsuario(boolean noAut, boolean errorSistema) {

		StringBuffer sb = new StringBuffer();

		sb.append("UR");

		// Operator reference is optional here, unlike in errorAutentificacion, which reads it
		// unconditionally.
		if (errorVO.getNumRefOperador() != null) {
			sb.append(colocaDos(errorVO.getNumRefOperador().length()));
			sb.append(errorVO.getNumRefOperador());
		}

		if (errorVO.getSolicitud() != null) {

			// The length part of these fixed prefixes is written as a constant rather than taken
			// from the value.
			sb.append("0004").append(errorVO.getSolicitud());

			return sb;
		}

		if (errorVO.getVersion() != null) {

			sb.append("0102").append(errorVO.getVersion());

			return sb;
		}

		if (errorVO.getProducto() != null) {

			sb.append("0203").append(errorVO.getProducto());

			return sb;
		}

		if (noAut) {

			// Password field, written only for the no-authentication case, with its length fixed
			// at 14.
			sb.append("0314").append(errorVO.getClavePasswordUsuario());

			return sb;
		}

		if (errorVO.getSegmento() != null) {

			sb.append("0402").append(errorVO.getSegmento());

			return sb;
		}

		// From here on the fields add up rather than return early, until the errorSistema check.
		if (errorVO.getUltInfvalida() != null)

			sb.append("05").
				append(colocaDos(errorVO.getUltInfvalida().length())).
				append(errorVO.getUltInfvalida());

		// One "06" field for each erroneous item, in index order; a count of zero adds nothing.
		for (int i = 0; i < errorVO.getInfoErroneaCount(); i++) {

			sb.append("06").append(colocaDos(errorVO.getInfoErronea(i).length()));

			sb.append(errorVO.getInfoErronea(i));

		}

		// Only the first erroneous value is reported, even if more exist.
		if (errorVO.getValorErroneo(0) != null) {

			sb.append("07").append(colocaDos(errorVO.getValorErroneo(0).length()));

			sb.append(errorVO.getValorErroneo(0));

		}

		// A system error stops output after the 05–07 fields, so segment and required-field
		// details are left out.
		if (errorSistema) {

			sb.append("1101Y");

			return sb;
		}

		if (errorVO.getEtiquetaSegmento() != null) {

			sb.append("1202").append(errorVO.getEtiquetaSegmento());
		}

		if (errorVO.getNumSegErroneo() != null) {

			sb.append("1402").append(errorVO.getNumSegErroneo());
		}

		// Each missing required field becomes its own "16" field, with colocaDos applied to the
		// field's length.
		for (int i = 0; i < errorVO.getCampoRequeridoCount(); i++) {

			sb.append("16").append(colocaDos(errorVO.getCampoRequerido(i).length()));

			sb.append(errorVO.getCampoRequerido(i));

		}

		return sb;
	}

	/**
	 * Builds the "AR" segment from the operator reference, then a fixed status text, then segment
	 * and required-field details.
	 */
	private StringBuffer errorAutentificacion(boolean noAut, boolean noHit, boolean errorSistema) {

		StringBuffer sb = new StringBuffer();

		sb.append("AR").
			append(colocaDos(errorVO.getNumRefOperador().length())).
			append(errorVO.getNumRefOperador());

		if (noAut && !noHit) {
			// "NO AUTENTICADO" has 14 characters, so it goes under tag 00 with length 14.
			sb.append("0014NO AUTENTICADO");
		}

		if (!noAut && noHit) {
			// "NO HIT" has 6 characters, giving "0006".
			sb.append("0006NO HIT");
		}

		if (errorVO.getEtiquetaSegmento() != null) {

			sb.append("1202").append(errorVO.getEtiquetaSegmento());
		}

		for (int i = 0; i < errorVO.getCampoRequeridoCount(); i++) {

			sb.append("16").append(colocaDos(errorVO.getCampoRequerido(i).length()));

			sb.append(errorVO.getCampoRequerido(i));

		}

		return sb;
	}

	/**
	 * The checks are separate ifs, not else-ifs, so each validator's result is tested against the
	 * later types. An object that matches none of them is returned unchanged. Only the request and
	 * account validators get isXml.
	 */
	protected Object preparaObjeto(Object obj, boolean isXml) {

		if (obj instanceof EncabezadoVO) {

			obj = validaEncabezadoVO( (EncabezadoVO) obj);

		}

		if (obj instanceof SolicitudVO)

			obj = validaSolicitudVO( (SolicitudVO) obj, isXml);

		if (obj instanceof CuentaVO)

			obj = validaCuenta( (CuentaVO) obj, isXml);

		if (obj instanceof ConsultaEfectuadaVO)

			obj = validaConsultaEfectuada( (ConsultaEfectuadaVO) obj);

		if (obj instanceof ResumenVO)

			obj = validaResumenVO( (ResumenVO) obj);

		return obj;

	}

	/**
	 * Mutates the header in place and returns the same instance: strings that are empty or only
	 * whitespace become null, so later code needs only a null check.
	 */
	private Object validaEncabezadoVO(EncabezadoVO obj) {

		if (obj.getClaveOtorganteXML() != null && obj.getClaveOtorganteXML().trim().length() == 0) {
			obj.setClaveOtorganteXML(null);
		}
		if (obj.getClaveRetorno() != null && obj.getClaveRetorno().trim().length() == 0) {
			obj.setClaveRetorno(null);
		}
		if (obj.getClaveUsuario() != null && obj.getClaveUsuario().trim().length() == 0) {
			obj.setClaveUsuario(null);
		}
		if (obj.getConFolio() != null && obj.getConFolio().trim().length() == 0) {
			obj.setConFolio(null);
		}
		if (obj.getContrasenna() != null && obj.getContrasenna().trim().length() == 0) {
			obj.setContrasenna(null);
		}
		if (obj.getCveTipoContrato() != null && obj.getCveTipoContrato().trim().length() == 0) {
			obj.setCveTipoContrato(null);
		}
		if (obj.getCveTipoCredito() != null && obj.getCveTipoCredito().trim().length() == 0) {
			obj.setCveTipoCredito(null);
		}
		if (obj.getCveUnidadMonetaria() != null && obj.getCveUnidadMonetaria().trim().length() == 0) {
			obj.setCveUnidadMonetaria(null);
		}
		if (obj.getIdioma() != null && obj.getIdioma().trim().length() == 0) {
			obj.setIdioma(null);
		}
		if (obj.getImporteContrato() != null && obj.getImporteContrato().trim().length() == 0) {
			obj.setImporteContrato(null);
		}
		if (obj.getIndicadorFirma() != null && obj.getIndicadorFirma().trim().length() == 0) {
			obj.setIndicadorFirma(null);
		}
		if (obj.getNumCuenta() != null && obj.getNumCuenta().trim().length() == 0) {
			obj.setNumCuenta(null);
		}
		if (obj.getNumeroFirma() != null && obj.getNumeroFirma().trim().length() == 0) {
			obj.setNumeroFirma(null);
		}
		if (obj.getNumeroReferencia() != null && obj.getNumeroReferencia().trim().length() == 0) {
			// The reference number is the exception: a blank value is replaced with a fixed run of
			// spaces instead of null, so readers such as armaErrorXml still get a non-null string.
			obj.setNumeroReferencia("                         ");
		}
		if (obj.getNumOperador() != null && obj.getNumOperador().trim().length() == 0) {
			obj.setNumOperador(null);
		}
		if (obj.getTamañoBloque() != null && obj.getTamañoBloque().trim().length() == 0) {
			obj.setTamañoBloque(null);
		}
		if (obj.getTipoConsulta() != null && obj.getTipoConsulta().trim().length() == 0) {
			obj.setTipoConsulta(null);
		}
		if (obj.getTipoNegocio() != null && obj.getTipoNegocio().trim().length() == 0) {
			obj.setTipoNegocio(null);
		}
		if (obj.getTipoProducto() != null && obj.getTipoProducto().trim().length() == 0) {
			obj.setTipoProducto(null);
		}
		if (obj.getTipoSalida() != null && obj.getTipoSalida().trim().length() == 0) {
			obj.setTipoSalida(null);
		}

		// Dates for which fechaDummy returns true are cleared the same way blank strings are.
		if (obj.getFechaConsulta() != null && fechaDummy(obj.getFechaConsulta())) {
			obj.setFechaConsulta(null);
		}
		if (obj.getFechaEjecucion() != null && fechaDummy(obj.getFechaEjecucion())) {
			obj.setFechaEjecucion(null);
		}

		return obj;
	}



}
