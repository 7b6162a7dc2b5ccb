/*
 * Builds credit-report responses in two shapes: XML documents (score responses, blocked-file
 * responses and identity-verification questions) and a tagged text response that ends with a
 * length-bearing trailer. The XML builders wrap header, name and address fragments from helper
 * methods in a Respuesta/Personas/Persona envelope and then add the sections chosen by product
 * type. The text builder joins segments from the respuesta* helpers and closes them with
 * respuestaFin. Each public builder first overwrites the tipoProd field, so one instance holds the
 * state of its latest call. Most failures are logged and turned into an empty buffer instead of
 * being thrown.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.BloqueoVO;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.LaeTcVO;
import com.pelraro.procesadorformatos.vo.PreguntaVerificaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Translates catalog codes under the keys "Nac", "TRes" and "EdoCivil" into output values for
	 * the name segment in armaNombreINTL.
	 */
	private Mapeador mapper;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Product type of the current request, set at the start of each public builder;
	 * respuestaXMLScore reads it to decide whether to embed the authentication block.
	 */
	private int tipoProd = 0;
	/**
	 * Set only by respuestaINTLScore from its bUsuarioBuro argument.
	 */
	private boolean usuarioBuro = false;
	/**
	 * Sections are appended in this order: header, name, addresses, the optional authentication
	 * block, then scores. encabezadoVO and resumenVO must not be null. For the product types
	 * listed below, solicitud1VO needs at least one element. Any exception outside the per-score
	 * loops discards all partial output and returns an empty buffer.
	 */
	public StringBuffer respuestaXMLScore(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO, SolicitudVO[] solicitud1VO, ResumenVO resumenVO, boolean encontrado, int iTipoProd,LaeTcVO[] laeTcArrVO) {
		int i, k;
		tipoProd = iTipoProd;
		try {
			encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, true);
			// Only the header and summary are prepared unconditionally; a null solicitudVO is
			// passed on unprepared to the name and address helpers.
			if(solicitudVO != null){
				solicitudVO = (SolicitudVO) preparaObjeto(solicitudVO, true);
			}
			resumenVO = (ResumenVO) preparaObjeto(resumenVO, true);
			StringBuffer lsResultAut = null;
			StringBuffer sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " " + "xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\"" + ">");
			sb.append("<Personas>");
			sb.append("<Persona>");
			sb.append(this.xmlEncabezado(encabezadoVO, encontrado));
			sb.append(this.xmlNombre(solicitudVO));
			sb.append("<Domicilios>");
			sb.append(this.xmlDireccion(solicitudVO, null));
			sb.append("</Domicilios>");
			// Product types that also embed an authentication section. For example, tipoProd 8
			// includes it, while 23 skips it and goes straight to scores.
			if (tipoProd == 8 || tipoProd==18 || tipoProd==7 || tipoProd==17 || tipoProd==3 
					|| tipoProd==27 || tipoProd==28 || tipoProd == 5 || tipoProd == 6 
					|| tipoProd==83 || tipoProd==84 || tipoProd==85
					|| tipoProd==87 || tipoProd==88 || tipoProd==79 || tipoProd==42
					|| tipoProd==43 || tipoProd==61 
					|| tipoProd==91 || tipoProd==92 || tipoProd==93|| tipoProd==94
					|| tipoProd==95 || tipoProd==98 || tipoProd==99 ||  tipoProd==101
					|| tipoProd==102 || tipoProd==103 || tipoProd==105 || tipoProd==106 ) {
				lsResultAut = new StringBuffer();
				// A complete response is rendered for the first solicitud so that its
				// authentication part can be cut out of it.
				lsResultAut = this.respuestaXML(solicitud1VO[0], solicitud1VO[0].isAutenticado());
				// Keeps the text from "<Autenticacion>" up to, but not including, "</Respuesta>".
				// If either marker is missing, indexOf gives -1 and substring throws, so the outer
				// catch returns an empty response.
				lsResultAut = new StringBuffer(lsResultAut.substring(lsResultAut
						.indexOf("<Autenticacion>"), lsResultAut
						.indexOf("</Respuesta>")));
				sb.append(lsResultAut);
			}
			// Because && binds tighter than ||, the Scores element opens when the first score
			// string is non-empty or when there is at least one LAE entry.
			if (resumenVO.getScores(0) != null && resumenVO.getScores(0).length() > 0||(laeTcArrVO != null && laeTcArrVO.length > 0)) {
			
				sb.append("<Scores>");
				// Runs once per score entry. Each pass calls xmlScore on the whole summary with
				// the product type parsed from the header. A failing pass is only logged, so the
				// remaining entries and the closing tags still get written.
				for (k = 0; resumenVO.getScores() != null && resumenVO.getScores().length != 0&&k < resumenVO.getScores().length; k++) {
					try {
						if (resumenVO.getScores(0) != null && resumenVO.getScores(0).length() > 0) {
							sb.append(this.xmlScore(resumenVO,Integer.parseInt(encabezadoVO.getTipoProducto())));
						}
					} catch (Exception e) {
						logger.error(new Date().toString()+ "ConvertidorFormatos::respuestaXML::xmlScore::e::" + e.toString());
					}
				}
				
				// The LAE header fields come only from the first element; each element is then
				// rendered through xmlLaeTC.
				if(laeTcArrVO!=null && laeTcArrVO.length > 0){
					sb.append("<Lae>");
					sb.append("<NombreScore>");
					sb.append(laeTcArrVO[0].getNombre());
					sb.append("</NombreScore>");
					sb.append("<Version>1</Version>");
					sb.append("<ExCode>");
					sb.append(laeTcArrVO[0].getErrorCode());
					sb.append("</ExCode>");
					sb.append("<ErrCode>");
					sb.append(laeTcArrVO[0].getExclusionCode());
					sb.append("</ErrCode>");
					for(i=0; i<laeTcArrVO.length;i++){
						try {
							// One bad entry is logged and skipped, so the Lae element always gets
							// closed.
							sb.append(this.xmlLaeTC(laeTcArrVO[i]));
						} catch (Exception ez) {
							logger.error(new Date().toString()+ "ConvertidorFormatos::respuestaXML::laeScore::e::" + ez.toString());
						}
					}
					sb.append("</Lae>");
				}
				sb.append("</Scores>");
			}	
			else{
				//1. Aplicacion de Cadena Fico
				System.out.println("XTipoProd: " +iTipoProd);
				// With no scores and no LAE data, product 23 (FICO) and product 25 (IND) receive a
				// fixed placeholder score with value 0 and reason C1. Other product types get no
				// Scores element at all.
				if(iTipoProd==23){
					System.out.println("Aplico Cadena Score FICO");
					sb.append("<Scores>");
					sb.append("<Score>");
					sb.append("<NombreScore>FICO</NombreScore>");
					sb.append("<Codigo>23</Codigo>");
					sb.append("<Valor>0</Valor>");
					sb.append("<Razon1>C1</Razon1>");
					sb.append("<Razon2></Razon2>");
					sb.append("<Razon3></Razon3>");
					sb.append("<Razon4></Razon4>");
					sb.append("<Error>0</Error>");
					sb.append("</Score>");
					sb.append("</Scores>");	
				}
			
				//1. Aplicacion de Cadena IND
				if(iTipoProd==25){
					sb.append("<Scores>");
					sb.append("<Score>");
					sb.append("<NombreScore>IND</NombreScore>");
					sb.append("<Codigo>25</Codigo>");
					sb.append("<Valor>0</Valor>");
					sb.append("<Razon1>C1</Razon1>");
					sb.append("<Razon2></Razon2>");
					sb.append("<Razon3></Razon3>");
					sb.append("<Razon4></Razon4>");
					sb.append("<Error>0</Error>");
					sb.append("</Score>");
					sb.append("</Scores>");	
				}
			}
			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");
			return sb;
		} catch (Exception e) {
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaXML::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}
	
	/**
	 * Builds the text response from header, name, address and score segments, then the trailer,
	 * and upper-cases the whole result. The three preparaObjeto calls sit outside the try, so an
	 * exception from them reaches the caller. solicitudVO is prepared even when it is null here.
	 */
	public StringBuffer respuestaINTLScore(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO, ResumenVO resumenVO, boolean encontrado,int iTipoProd,boolean bUsuarioBuro) {
		tipoProd = iTipoProd;
		usuarioBuro=bUsuarioBuro;
		int k;
		System.out.println("respuestaINTLScore(e)");
		encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, false);
		solicitudVO = (SolicitudVO) preparaObjeto(solicitudVO, false);
		resumenVO = (ResumenVO) preparaObjeto(resumenVO, false);
		try {
			StringBuffer sbINTL = new StringBuffer();
			sbINTL.append(this.respuestaEncabezado(encabezadoVO, encontrado,false,false));
			sbINTL.append(this.respuestaNombre(solicitudVO));			
			try {
				// Address failures are contained, so the response still goes out without that
				// segment.
				sbINTL.append(this.respuestaDireccion(solicitudVO, false, false));
			} catch (Exception e) {
				logger.error(new Date().toString()+ "ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::" + e.toString());
				e.printStackTrace();
			}	
		
			// For each score entry, the trimmed grantor number and the requested product code are
			// copied from the header into resumenVO before respuestaScore reads it. A non-numeric
			// product code skips only that iteration.
			if (resumenVO.getScores() != null && resumenVO.getScores().length > 0) {
				for (k = 0; k < resumenVO.getScores().length; k++) {
					try {
						resumenVO.setOtorganteSoli(encabezadoVO.getNumeroOtorgante().trim());
						resumenVO.setProductoSoli(Integer.parseInt(encabezadoVO.getTipoProductoSolicitud()));
						sbINTL.append(this.respuestaScore(resumenVO));

					} catch (Exception e) {
						logger.error(new Date().toString()+ "ConvertidorFormatos::respuestaINTL::respuestaScore::e::" + e.toString());
					}
				
				}
			}
			// The body built so far is passed in so that the trailer can report the total length.
			sbINTL.append(this.respuestaFin(sbINTL, resumenVO));
			// Upper-casing comes after the trailer is appended, so it also applies to the control
			// number inside the trailer.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());
			return sbINTL;
		} catch (Exception e) {
			logger.error(new Date().toString()+"ConvertidorFormatos::respuestaINTL::e::"+e.toString());
			return new StringBuffer();
		}
	}
	
	/**
	 * Produces "ES05", then the total length padded with zeros to five digits, then "0009" and the
	 * control number, then "0102**". The added 28 is the trailer's own length when the control
	 * number has the nine characters its 0009 prefix declares: 4+5+4+9+4+2. Example: a
	 * 472-character body gives 500, which is padded to "00500". Totals of six digits or more are
	 * written unpadded and uncut.
	 */
	private StringBuffer respuestaFin(StringBuffer intl, ResumenVO resumenVO) {
		int i;
		int k;
		StringBuffer sb = new StringBuffer();
		sb.append("ES05");
		StringBuffer aux = new StringBuffer(String.valueOf(intl.length() + 28));
		k = 5 - aux.length();
		for (i = 0; i < k; i++) {
			sb.append("0");
		}
		sb.append(aux);
		sb.append("0009").append(resumenVO.getNumControl());
		sb.append("0102").append("**");
		return sb;
	}
	
	/**
	 * Builds a "PN" name segment. After the paternal surname, each field is written as a two-digit
	 * tag, a length from colocaDos, and the value. Optional fields are skipped when null. Paternal
	 * surname and first name are required. Any exception is logged and rethrown to the caller.
	 */
	private StringBuffer armaNombreINTL(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		String auxAlt = "";
		String aux = null;
		try {
			if (solicitudVO.getApellPaterno() != null && solicitudVO.getPrimerNombre() != null) {
				sb.append("PN");
				auxAlt=solicitudVO.getApellPaterno();
				// The replacement runs before the length is taken, so the declared length matches
				// the text actually written.
				if(auxAlt!=null)
					auxAlt= auxAlt.replace("??", "N");
				sb.append(colocaDos(auxAlt.length()));
				sb.append(auxAlt);
				auxAlt=solicitudVO.getApellMaterno();
				if(auxAlt!=null)
					auxAlt=auxAlt.replace("??","N");
				else
					auxAlt ="NO PROPORCIONADO";
				if(auxAlt.equals(""))
					auxAlt="NO PROPORCIONADO";
				sb.append("00").append(colocaDos(auxAlt.length()));
				sb.append(auxAlt);
				if (solicitudVO.getApellAdicional() != null){
					sb.append("01").append(colocaDos(solicitudVO.getApellAdicional().length()));
					sb.append(solicitudVO.getApellAdicional());
				}
				auxAlt=solicitudVO.getPrimerNombre();
				if(auxAlt!=null)
					auxAlt = auxAlt.replace("??","N");
				sb.append("02").append(colocaDos(auxAlt.length()));
				sb.append(auxAlt);
				if (solicitudVO.getSegundoNombre() != null) {
					sb.append("03").append(colocaDos(solicitudVO.getSegundoNombre().length()));
					sb.append(solicitudVO.getSegundoNombre());
				}
				aux = null;
				if (solicitudVO.getFechaNac() != null) {
					aux = formatoFecha(solicitudVO.getFechaNac()).toString();
					sb.append("04").append(colocaDos(aux.length()));
					sb.append(aux);
				}
				if (solicitudVO.getRfc() != null) {
					sb.append("05").append(colocaDos(solicitudVO.getRfc().length()));
					sb.append(solicitudVO.getRfc());
				}
				if (solicitudVO.getPrefijo() != null) {
					sb.append("06").append(colocaDos(solicitudVO.getPrefijo().length()));
					sb.append(solicitudVO.getPrefijo());
				}
				if (solicitudVO.getSufijo() != null) {
					sb.append("07").append(colocaDos(solicitudVO.getSufijo().length()));
					sb.append(solicitudVO.getSufijo());
				}
				if(solicitudVO.getNac()!=null && !solicitudVO.getNac().trim().equals("")){
					aux = mapper.mapper("Nac", solicitudVO.getNac(), true);
					if(aux!=null){
						sb.append("08").append(colocaDos(aux.length()));
						sb.append(aux);
					}
				}
				// Tag 09 always declares length 01. The mapped residence code must parse as an
				// integer, otherwise a NumberFormatException propagates out of this method.
				if (solicitudVO.getCveRes() != 0){ 
					sb.append("09").append("01").append(Integer.parseInt(mapper.mapper("TRes", new StringBuilder().append(solicitudVO.getCveRes()).toString(), true)));
				}
				if (solicitudVO.getNumeroLicencia() != null) {
					sb.append("10").append(colocaDos(solicitudVO.getNumeroLicencia().toString().length()));
					sb.append(solicitudVO.getNumeroLicencia().toString());
				}
				// Marital status "ND" or "N" (after trimming) leaves tag 11 out; the same rule
				// applies to sex in tag 12.
				if (solicitudVO.getEdoCivil() != null && !solicitudVO.getEdoCivil().trim().equals("ND")&& !solicitudVO.getEdoCivil().trim().equals("N")) {
					sb.append("11").append(colocaDos(solicitudVO.getEdoCivil().toString().length()));
					sb.append(mapper.mapper("EdoCivil", solicitudVO.getEdoCivil().toString(), true));
				}
				if (solicitudVO.getSexo() != null && !solicitudVO.getSexo().trim().equals("ND") && !solicitudVO.getSexo().trim().equals("N")) {
					sb.append("12").append(colocaDos(solicitudVO.getSexo().toString().length()));
					sb.append(solicitudVO.getSexo().toString());
				}
				if (solicitudVO.getNumCedula() != null) {
					sb.append("13").append(colocaDos(solicitudVO.getNumCedula().length()));
					sb.append(solicitudVO.getNumCedula());
				}
				if (solicitudVO.getCveIfe() != null) {
					sb.append("14").append(colocaDos(solicitudVO.getCveIfe().length()));
					sb.append(solicitudVO.getCveIfe());
				}
				if (solicitudVO.getClaveImpuesto() != null) {
					sb.append("15").append(colocaDos(solicitudVO.getClaveImpuesto().length()));
					sb.append(solicitudVO.getClaveImpuesto());
				}
				if (solicitudVO.getOtroPais() != null) {
					sb.append("16").append(colocaDos(solicitudVO.getOtroPais().length()));
					sb.append(solicitudVO.getOtroPais());
				}
				// Dependents are written only when the count is positive. The count goes under tag
				// 17 only when it has one or two digits: for example, 3 is written and 120 is
				// dropped. Ages go under tag 18 whenever they are present.
				if (solicitudVO.getNumDependientes() > 0) {
					aux = new StringBuilder().append(solicitudVO.getNumDependientes()).toString();
					if (aux != null && aux.length() > 0 && aux.length() <= 2) {
						sb.append("17").append(colocaDos(aux.length()));
						sb.append(solicitudVO.getNumDependientes());
					}
					if (solicitudVO.getEdadDependientes() != null && aux.length() > 0) {
						sb.append("18").append(colocaDos(solicitudVO.getEdadDependientes().length()));
						sb.append(solicitudVO.getEdadDependientes());
					}
				}
			} else {
				// Reports the first missing required field, checking the paternal surname before
				// the first name.
				if (solicitudVO.getApellPaterno() == null) {
					throw new Exception("El campo apellido paterno requerido");
				} else if (solicitudVO.getPrimerNombre() == null) {
					throw new Exception("El campo primer nombre requerido");
				}
			}
			
			return sb;
		} catch (Exception e) {
			logger.error(new Date().toString()+ "ConvertidorFormatos::armaNombreINTL::e::"+ e.toString());
			throw e;
		}
		
	}

	/**
	 * Uses the same envelope, header, name and addresses as the score response, followed by a
	 * fixed type-1 "EXPEDIENTE BLOQUEADO" message. The Bloqueos detail is added only when
	 * isVersionXML is true. A null bloqueoVO becomes an empty one, so the detail elements are
	 * still written, just empty. InstitucionReporta is always empty. Both dates pass through
	 * Util.sConvierteFecha only when present. Any failure returns an empty buffer.
	 */
	public StringBuffer respuestaXMLBloqueoA(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO, ResumenVO resumenVO, boolean encontrado, int iTipoProd,BloqueoVO bloqueoVO, boolean isVersionXML) {
		tipoProd = iTipoProd;
		String aux = "";
		try {
			encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, true);
			if(solicitudVO != null)
				solicitudVO = (SolicitudVO) preparaObjeto(solicitudVO, true);
			if(bloqueoVO == null)
				bloqueoVO = new BloqueoVO();
			resumenVO = (ResumenVO) preparaObjeto(resumenVO, true);
			StringBuffer sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""+ " " + "xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\"" + ">");
			sb.append("<Personas>");
			sb.append("<Persona>");
			sb.append(this.xmlEncabezado(encabezadoVO, encontrado));
			sb.append(this.xmlNombre(solicitudVO));
			sb.append("<Domicilios>");
			sb.append(this.xmlDireccion(solicitudVO, null));
			sb.append("</Domicilios>");
			sb.append("<Mensajes>");
			sb.append("<Mensaje>");
			sb.append("<TipoMensaje>1</TipoMensaje>");
			sb.append("<Leyenda>");
			sb.append("EXPEDIENTE BLOQUEADO");
			sb.append("</Leyenda>");
			sb.append("</Mensaje>");
			sb.append("</Mensajes>");

			if(isVersionXML){
				sb.append("<Bloqueos>");
				sb.append("<Bloqueo>");
				sb.append("<InstitucionReporta>");
				sb.append("</InstitucionReporta>");
				sb.append("<Leyenda>");
				if(bloqueoVO.getDesCausa() != null)
					sb.append(bloqueoVO.getDesCausa());
				sb.append("</Leyenda>");
				sb.append("<FechaBloqueo>");
				if(bloqueoVO.getFechaBloqueo() != null){
					aux = Util.sConvierteFecha(bloqueoVO.getFechaBloqueo());
					sb.append(aux);
				}
				sb.append("</FechaBloqueo>");
				sb.append("<FechaDesbloqueo>");
				if(bloqueoVO.getFechaDesbloqueo() != null){
					aux = Util.sConvierteFecha(bloqueoVO.getFechaDesbloqueo());
					sb.append(aux);
				}
				sb.append("</FechaDesbloqueo>");
				sb.append("</Bloqueo>");
				sb.append("</Bloqueos>");
			}
			
			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");
			return sb;

		} catch (Exception e) {
			logger.error(new Date().toString() + "ConvertidorFormatos::respuestaXML::e::"+ e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}
	
	
	/**
	 * When hasBCCred is false, the caller's resumenVOCC is returned as the same reference.
	 * Otherwise a new summary is returned with five MOP counters zeroed and NCuentas set to the
	 * number of accounts; a null or empty array leaves NCuentas unset.
	 */
	public ResumenVO resumenConsolidado(CuentaVO[] cuentaVO,ResumenVO resumenVOCC, ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean hasBCCred) {
		ResumenVO resumenVO = new ResumenVO();
		int mop04 = 0;
		int mop03 = 0;
		int mop02 = 0;
		int mop01 = 0;
		int nCuentasPFH = 0;
		int nCuentasRA = 0;
		int nCuentasNA = 0;
		int nCuentasCHN = 0;
		int nCuentasD = 0;
		int nCuentasC = 0;
		int nSolicitudesU6M = 0;
		int tLimiteCreditoCRyA = 0;
		int tSaldosActualesCRyA = 0;
		int tSaldosVencidosCRyA = 0;
		int tTPagosCRyA = 0;
		int pLimiteCreditoUsado = 0;
		int saldosActualesCPFyH = 0;
		int saldosVencidosCPFyH = 0;
		int totalPagosCPFyH = 0;
		Date tFechaApAntigua = null;
		Date fechaApReciente = null;
		Date fechaApRecienteDC = null;
		Date fechaSoLDespacho = null;
		int nMOP96 = 0;
		int nMOP97 = 0;
		int nMOP99 = 0;
		StringBuffer historicoPagos = new StringBuffer("");
		int creditosMaximosCuentasPFyH = 0;
		int tCreditoMaximo = 0;
		int cuentasDespCobranza = 0;
		int nSoLDespacho = 0;
		String tipoCtaCve = "";
		String observaciones = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			if (hasBCCred) {
				resumenVO.setNMOP7act(0);
				resumenVO.setNMOP6act(0);
				resumenVO.setNMOP5act(0);
				resumenVO.setNMOP0act(0);
				resumenVO.setNMOPURact(0);
				if (cuentaVO != null && cuentaVO.length > 0) {
					resumenVO.setNCuentas(cuentaVO.length);
					for (int x = 0; x < cuentaVO.length; x++) {
						tipoCtaCve = cuentaVO[x].getTipoCta();
						observaciones = cuentaVO[x].getCveobservacion();
						// Each account is classified by type: F and H are counted together and R
						// separately. A null type throws here, and the catch below returns the
						// summary as filled so far.
						if (tipoCtaCve.equals("F") || tipoCtaCve.equals("H")) {
							nCuentasPFH++;
						} else if (tipoCtaCve.equals("R")) {
							nCuentasRA++;
						}
						
						if (observaciones != null) {
							// Accounts whose observation code is AD or DR are counted in a
							// separate tally.
							if (observaciones.equals("AD") || observaciones.equals("DR")) {
								nCuentasD++;
							}
						}
					}
				}
			} else {
				resumenVO = resumenVOCC;
			}
		} catch (Exception e) {
			// A failure part-way through does not reach the caller; whatever was set on resumenVO
			// before the failure is still returned.
			e.printStackTrace();
		}
		return resumenVO;
	}
	
	/**
	 * A null question yields an empty buffer. The description appears only when idPregunta is
	 * positive. Each of the four answers, with its flag, is written only when its text is
	 * non-empty, so the numbering can have gaps; for example, only Respuesta1 and Respuesta3 may
	 * be present.
	 */
	public StringBuffer xmlVerificacionId(PreguntaVerificaVO pregunta){
		StringBuffer sb = new StringBuffer();
		try {
			if(pregunta != null){
				sb.append("<Pregunta>");
				if(pregunta.getIdPregunta() > 0){
					sb.append("<descPregunta>");
					sb.append(pregunta.getDescPregunta());
					sb.append("</descPregunta>");
				}
				sb.append("<Respuestas>");
				if(pregunta.getRespuesta1() != null && !pregunta.getRespuesta1().equals("")){
					sb.append("<Respuesta1>");
					sb.append(pregunta.getRespuesta1());
					sb.append("</Respuesta1>");
					sb.append("<Flag1>");
					sb.append(pregunta.getEstatus1());
					sb.append("</Flag1>");
				}
				if(pregunta.getRespuesta2() != null && !pregunta.getRespuesta2().equals("")){
					sb.append("<Respuesta2>");
					sb.append(pregunta.getRespuesta2());
					sb.append("</Respuesta2>");
					sb.append("<Flag2>");
					sb.append(pregunta.getEstatus2());
					sb.append("</Flag2>");
				}
				if(pregunta.getRespuesta3() != null && !pregunta.getRespuesta3().equals("")){
					sb.append("<Respuesta3>");
					sb.append(pregunta.getRespuesta3());
					sb.append("</Respuesta3>");
					sb.append("<Flag3>");
					sb.append(pregunta.getEstatus3());
					sb.append("</Flag3>");
				}
				if(pregunta.getRespuesta4() != null && !pregunta.getRespuesta4().equals("")){
					sb.append("<Respuesta4>");
					sb.append(pregunta.getRespuesta4());
					sb.append("</Respuesta4>");
					sb.append("<Flag4>");
					sb.append(pregunta.getEstatus4());
					sb.append("</Flag4>");
				}
				sb.append("</Respuestas>");
				sb.append("</Pregunta>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

}
