/*
 * Builds the XML credit-report response as one StringBuffer: the main respuestaXML runs every
 * input object through preparaObjeto, then writes the header, name, addresses, jobs, messages,
 * blocks, accounts, inquiries, declarations, scores and optional biometric and verification
 * sections in a fixed order. Each section comes from a helper that returns its own fragment. The
 * product code and the CDMX flag are kept in instance fields for the length of a call so helpers
 * can read them. The authentication section comes from the two-argument respuestaXML overload,
 * whose full document is cut down to its Autenticacion element before being spliced in.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.BloqueoVO;
import com.pelraro.procesadorformatos.vo.ConsDetalleDomiVO;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.LaeTcVO;
import com.pelraro.procesadorformatos.vo.PreguntaVerificaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.circulodecredito.dto.MensajeDTO;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	private static Logger logger= Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Product code of the request in progress; respuestaXML overwrites it on every call so the
	 * product checks below and the helpers see the current request.
	 */
	private int tipoProd = 0;
	
	/**La variable indica si el cambio de CDMX y Edomex sera aplicado para este usuario.*/
	private boolean bCambioCDMX = false;

	/**
	 * Entry point for the full response. Errors inside a single address, job, account, inquiry,
	 * score or LAE entry are logged and that entry is skipped. Any other exception reaches the
	 * outer catch, which returns an empty StringBuffer rather than a partial document.
	 */
	public StringBuffer respuestaXML(EncabezadoVO encabezadoVO,
			SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado,
			int iTipoProd, boolean bUsuarioBuro, boolean addPeorAtraso,
			boolean excluye, String otorgantesExcluye, String cuentasReff,List<ConsDetalleDomiVO> listDetDomi,int iNperdomfolHit, BloqueoVO bloqueoVO
			
			, List<PreguntaVerificaVO> lsPreguntasVerifica,List<MensajeDTO> lstMensaje
			
			, boolean aplicaPLD
			, List ResInfPersonaDomicilio
			, LaeTcVO[] laeTcArrVO) {

		tipoProd = iTipoProd;

		// Reset on each call so a flag raised for an earlier request does not carry over; it is
		// raised again only when the first solicitud's obs equals "1".
		bCambioCDMX = false;
		
		
		boolean aplicaDetalleDom = false;
		try {
			 // Address detail counts as requested whenever the list is non-null, even if it is
			 // empty; the flag is passed on to account and inquiry rendering.
			 if (listDetDomi != null)
				 aplicaDetalleDom =true;
				 
			// Every VO goes through preparaObjeto before any XML is written, so the helpers below
			// receive the returned objects, not the originals.
			encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO, true);
			for (int i = 0; i < solicitudVO.length; i++)
				solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i],
						true);
			for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++)
				cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i], true);
			for (int i = 0; consultaEfectuadaVO != null && i < consultaEfectuadaVO.length; i++)
				consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) preparaObjeto(
						consultaEfectuadaVO[i], true);
			resumenVO = (ResumenVO) preparaObjeto(resumenVO, true);

			StringBuffer sb = new StringBuffer();

			sb
					.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb
					.append("<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");

			sb.append("<Personas>");
			sb.append("<Persona>");
			sb.append(xmlEncabezado(encabezadoVO, encontrado));
			sb.append(xmlNombre(solicitudVO[0]));
			if(solicitudVO[0].getObs() != null && solicitudVO[0].getObs().equals("1"))
			{
				bCambioCDMX = true;
			}
			sb.append("<Domicilios>");
			if(ResInfPersonaDomicilio != null)
			{
				// Stops at the first solicitud without address data, not just at the list size.
				// For example, with a list size of 3 and address flags true, false, true, only the
				// first address is written.
				for (int i = 0; i < ResInfPersonaDomicilio.size() && solicitudVO[i].getDatosDireccion(); i++) {
					try {
						sb.append(xmlDireccion(solicitudVO[i], listDetDomi));
					} catch (Exception e) {
						logger.error(new Date().toString()
							+ "ConvertidorFormatos::respuestaXML::xmlDireccion::e::"
							+ e.toString());
					}
				}
			}
			else
			{
				// With no address list, at most three addresses are written, still stopping at the
				// first solicitud whose getDatosDireccion is false.
				for (int i = 0; i < 3 && solicitudVO[i].getDatosDireccion(); i++) {
					try {
						sb.append(xmlDireccion(solicitudVO[i], listDetDomi));
					} catch (Exception e) {
						logger.error(new Date().toString()
							+ "ConvertidorFormatos::respuestaXML::xmlDireccion::e::"
							+ e.toString());
						System.out.println("Error en los domiciliosssss"+e);
					}
				}
			}

			sb.append("</Domicilios>");

			sb.append("<Empleos>");
			// Jobs follow the same rule: at most three, ending at the first solicitud with no job
			// data.
			for (int j = 0; j < 3 && solicitudVO[j].getDatosEmpleo(); j++) {
				try {
					sb.append(xmlEmpleo(solicitudVO[j]));
				} catch (Exception e) {
					logger.error(new Date().toString()
						+ "ConvertidorFormatos::respuestaXML::xmlEmpleo::e::"
						+ e.toString());

				}
			}

			sb.append("</Empleos>");
			
			// Los productos listados aqui agregan ademas el mensaje tipo 2 con el nombre del servidor
			if (tipoProd != 5 && tipoProd != 6 && tipoProd != 9
					&& tipoProd != 24 && tipoProd != 26 && tipoProd != 29
					&& tipoProd != 28 && tipoProd != 27 && tipoProd != 76
					&& tipoProd != 78 && tipoProd != 33
					&& tipoProd != 80 && tipoProd != 82 && tipoProd != 83
					&& tipoProd != 42 && tipoProd != 43
					&& tipoProd != 86 && tipoProd != 87){
				
				//Mensajes PLD
			    sb.append("<Mensajes>");
							    	
				// For these products a Mensajes element is always written. It is empty unless
				// aplicaPLD is true.
				if (aplicaPLD){
		         // Each PLD message becomes a type 3 Mensaje. With no messages, one default type 3
		         // legend is written instead.
		         if(lstMensaje != null && !lstMensaje.isEmpty()){
			         for (MensajeDTO mensajeDTO : lstMensaje) {
				       sb.append("<Mensaje>");
				       sb.append("<TipoMensaje>3</TipoMensaje>");
				       sb.append("<Leyenda>");
				       sb.append(mensajeDTO.getMensajePLD());
				       sb.append("</Leyenda>");
				       sb.append("</Mensaje>");
			         }
		           }//Leyenda por omision
		           else{
				    // Default legend is the fixed prefix followed by today's date as two-digit
				    // day, two-digit month and four-digit year with no separators.
				    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
			        Date date = new Date();
			        String fecha= sdf.format(date);		        
			        sb.append("<Mensaje>");
				    sb.append("<TipoMensaje>3</TipoMensaje>");
				    sb.append("<Leyenda>");
				    sb.append("ABCDEF0000000000000000"+fecha);
				    sb.append("</Leyenda>");
				    sb.append("</Mensaje>");
		           }
		          }
				
		          sb.append("</Mensajes>");
				
			}
			
			else{
				// Products excluded by the condition above, such as tipoProd 5, reach this branch
				// and get the type 2 server message first, ahead of any PLD messages.
				sb.append("<Mensajes>");

				sb.append("<Mensaje>");
				sb.append("<TipoMensaje>2</TipoMensaje>");
				sb.append("<Leyenda>");
				String leyenda = "";
				// "1" stands in for the server name when the header has none.
				if (encabezadoVO.getNombreServer()==null){
					leyenda = "1";
				}else{
					leyenda = encabezadoVO.getNombreServer();
				}
				sb.append(leyenda);
				sb.append("</Leyenda>");
				sb.append("</Mensaje>");
				
				//Mensajes PLD
				if (aplicaPLD){
			         if(lstMensaje != null && !lstMensaje.isEmpty()){
				         for (MensajeDTO mensajeDTO : lstMensaje) {
					       sb.append("<Mensaje>");
					       sb.append("<TipoMensaje>3</TipoMensaje>");
					       sb.append("<Leyenda>");
					       sb.append(mensajeDTO.getMensajePLD());
					       sb.append("</Leyenda>");
					       sb.append("</Mensaje>");
				         }
			           }//Leyenda por omision
			           else{
					    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
				        Date date = new Date();
				        String fecha= sdf.format(date);		        
				        sb.append("<Mensaje>");
					    sb.append("<TipoMensaje>3</TipoMensaje>");
					    sb.append("<Leyenda>");
					    sb.append("ABCDEF0000000000000000"+fecha);
					    sb.append("</Leyenda>");
					    sb.append("</Mensaje>");
			           }
			          }
				sb.append("</Mensajes>");
			}			
			
			// The Bloqueos section appears only when a block record exists. InstitucionReporta is
			// always empty, and a null cause or date leaves its element empty. Dates are formatted
			// by Util.sConvierteFecha.
			if (bloqueoVO != null)
			{
				try{
					String auxx = "";
					sb.append("<Bloqueos>");
					sb.append("<Bloqueo>");
					sb.append("<InstitucionReporta>");
					sb.append("</InstitucionReporta>");
					sb.append("<Leyenda>");
					if (bloqueoVO.getDesCausa() != null)
					{
						sb.append(bloqueoVO.getDesCausa());
					}
					sb.append("</Leyenda>");
					sb.append("<FechaBloqueo>");
					if (bloqueoVO.getFechaBloqueo() != null)
					{
						auxx = Util.sConvierteFecha(bloqueoVO.getFechaBloqueo());						
						sb.append(auxx);
					}
					sb.append("</FechaBloqueo>");
					sb.append("<FechaDesbloqueo>");
					if (bloqueoVO.getFechaDesbloqueo() != null)
					{
						auxx = Util.sConvierteFecha(bloqueoVO.getFechaDesbloqueo());
						sb.append(auxx);
					}
					sb.append("</FechaDesbloqueo>");
					sb.append("</Bloqueo>");
					sb.append("</Bloqueos>");			
				}catch(Exception e){
					e.printStackTrace();
				}
			}


			sb.append("<Cuentas>");
			for (int k = 0; cuentaVO != null && k < cuentaVO.length; k++) {
				try {
					// Exclusion applies only to accounts whose origin key is "1"; all other
					// accounts are always written. A null origin key throws inside the try, so
					// that account is logged and omitted.
					if(cuentaVO[k].getCveOrigen().equals("1"))
					{
						if (excluye) {
							// Matching is a substring search on the exclusion string. For example,
							// with "A1,B2" and an account key of "B2", indexOf returns 3, so the
							// account is skipped.
							if (otorgantesExcluye.indexOf(cuentaVO[k].getsOtorganteScore()) < 0) {
								sb.append(xmlCuentaBuro(cuentaVO[k],
												bUsuarioBuro, iTipoProd,
												addPeorAtraso, cuentasReff, aplicaDetalleDom));
							}
						} else {
							sb.append(xmlCuentaBuro(cuentaVO[k],
											bUsuarioBuro, iTipoProd,
											addPeorAtraso, cuentasReff, aplicaDetalleDom));
						}
					} else {
					sb.append(xmlCuentaBuro(cuentaVO[k],
									bUsuarioBuro, iTipoProd,
									addPeorAtraso, cuentasReff, aplicaDetalleDom));
					}
				} catch (Exception e) {
					logger.error(new Date().toString()
						+ "ConvertidorFormatos::respuestaXML::xmlCuenta::e::"
						+ e.toString()
					);
				}
			}

			sb.append("</Cuentas>");

			sb.append("<ConsultasEfectuadas>");
			for (int l = 0; consultaEfectuadaVO != null && l < consultaEfectuadaVO.length; l++) {
				try {
					// Each inquiry gets the header, the address-detail flag and iNperdomfolHit; a
					// failing inquiry is logged and left out.
					sb.append(xmlCEfectuada(encabezadoVO, consultaEfectuadaVO[l], aplicaDetalleDom, iNperdomfolHit));
				} catch (Exception e) {
					logger.error(new Date().toString()
							+ "ConvertidorFormatos::respuestaXML::xmlCEfectuada::e::"
							+ e.toString());
				}
			}

			sb.append("</ConsultasEfectuadas>");

			// The declarations section is always written, after inquiries and before any
			// authentication section.
			sb.append(xmlDeclaracionesConsumidor(resumenVO));
			
			// Productos que incluyen la seccion de autenticacion
			if(tipoProd == 8 || tipoProd == 18 || tipoProd == 7 || 
					   tipoProd == 17 || tipoProd == 3 || tipoProd == 27 || 
					   tipoProd == 28 || tipoProd == 5 || tipoProd == 6 || 
					   tipoProd == 83 || tipoProd == 84 || tipoProd == 85 || 
					   tipoProd == 87 || tipoProd == 88 || tipoProd == 79 || 
					   tipoProd == 42 || tipoProd == 43 || tipoProd == 61 || 
					   tipoProd == 91 || tipoProd == 92 || tipoProd == 93 || 
					   tipoProd == 94 || tipoProd == 95 || tipoProd == 98 || 
					   tipoProd == 99 || tipoProd == 101 || tipoProd == 102 || 
					   tipoProd == 103 || tipoProd == 105 || tipoProd == 106
					   ){
				StringBuffer lsResultAut = new StringBuffer();
				// Builds the standalone authentication document for the first solicitud, then
				// keeps only the text from "<Autenticacion>" up to "</Respuesta>", which is the
				// closing Autenticacion element. If the overload returns an empty buffer, indexOf
				// gives -1, substring throws and the outer catch returns an empty response.
				lsResultAut = respuestaXML(solicitudVO[0],solicitudVO[0].isAutenticado());
				lsResultAut = new StringBuffer(lsResultAut.substring(lsResultAut.indexOf("<Autenticacion>"),lsResultAut.indexOf("</Respuesta>")));
				sb.append(lsResultAut);
			
			}
			
				// Scores are written when the first score string is non-empty or when LAE results
				// were passed in.
				if((resumenVO.getScores(0)!=null&& resumenVO.getScores(0).length()>0) || ( laeTcArrVO!=null &&laeTcArrVO.length > 0)){
				sb.append("<Scores>");
				
				for (int k = 0; resumenVO.getScores() != null 
							&& resumenVO.getScores().length != 0 
							&& k < resumenVO.getScores().length; k++) {
					try {
						// The body tests only the first score entry, so no xmlScore output is
						// produced when it is empty, even if later entries exist.
						if(resumenVO.getScores(0)!= null && resumenVO.getScores(0).length() > 0) {
							sb.append(xmlScore(resumenVO, iTipoProd));
						}
					} catch (Exception e) {
						logger.error(new Date().toString()
								+ "ConvertidorFormatos::respuestaXML::xmlScore::e::"
								+ e.toString());
					}
				}
					
				// The LAE header fields are read from the first element only; each element then
				// adds its own xmlLaeTC fragment, and a failing element is logged without stopping
				// the others.
				if(laeTcArrVO != null){
						//Agregar estructura LAE al XML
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
						
						for (int i = 0; i < laeTcArrVO.length; i++) {
							
							try {
								sb.append(xmlLaeTC(laeTcArrVO[i]));
							}
							catch (Exception ez) {
								logger.error(new Date().toString()
									+ "ConvertidorFormatos::respuestaXML::laeScore::e::"
									+ ez.toString());
							}
					}
						
						sb.append("</Lae>");
					}
				
				
					
				sb.append("</Scores>");
			}
			// Product 50 always gets a BioResultado. Without a biometric status it reports -99 and
			// a fixed error description.
			if (tipoProd == Integer.parseInt("50")) {
				sb.append("<BioResultado>");
				sb.append("<BioResultNum>")
					.append((resumenVO.getBioStatusVO() == null) ? "-99" : Integer.valueOf(resumenVO.getBioStatusVO().getResultNum()))
					.append("</BioResultNum>");
				sb.append("<BioResultDesc>")
					.append((resumenVO.getBioStatusVO() == null) ? "ERROR EN LA VALIDACION BIOMETRICA" : resumenVO.getBioStatusVO().getResultDesc())
					.append("</BioResultDesc>");
				sb.append("</BioResultado>");			
			} 
			// Estructura de verificacion de identidad
			if((tipoProd == 42 || tipoProd == 43 || tipoProd == 91 
					|| tipoProd == 92 || tipoProd == 94 || tipoProd == 96
					|| tipoProd == 97 || tipoProd == 98 || tipoProd == 99
					|| tipoProd == 100 || tipoProd == 101 || tipoProd == 104
					|| tipoProd == 105 || tipoProd == 107)
				
				&& (lsPreguntasVerifica != null && !lsPreguntasVerifica.isEmpty())){
				// An exception while writing questions ends the loop early, but the closing
				// Verificacion tag is still appended.
				Iterator<PreguntaVerificaVO> iter = lsPreguntasVerifica.iterator();
				sb.append("<Verificacion>");
				try{
					while(iter.hasNext()){
					    PreguntaVerificaVO preguntaVerificaVO = iter.next();
					    sb.append(xmlVerificacionId(preguntaVerificaVO));
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				sb.append("</Verificacion>");
				
			}
			
			// Closing tags are written in reverse order of the opening Respuesta, Personas and
			// Persona tags.
			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");

			return sb;
		} catch (Exception e) {
			logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaXML::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}

	/**
	 * Returns an empty string when the account has no CAN data, otherwise a CAN element whose
	 * children appear only for non-null values. Status 1 maps to "01" and 2 to "02". Any other
	 * status leaves IdentificadorCAN empty. Date children are formatted with Util.sConvierteFecha.
	 */
	public String respuestaCAN(CuentaVO cuenta) {
		String can = "";

		if(cuenta.getCan() !=null){
			can="<CAN>";
			if(cuenta.getCan().getIndEstatusCan()!=null){
				can+="<IdentificadorCAN>";
				
				//Valida el estatus del can para mostrar la leyenda
				if(cuenta.getCan().getIndEstatusCan().intValue() == 1){
					can+="01";					
				}else if(cuenta.getCan().getIndEstatusCan().intValue()==2){
					can+="02";	
					 
				}
				can+="</IdentificadorCAN>";
			}					
			
			if(cuenta.getCan().getNumOrdenPreOrigenCan()!=null){
				can+="<PrelacionOrigen>";
				can+=cuenta.getCan().getNumOrdenPreOrigenCan();
				can+="</PrelacionOrigen>";				
			}
			
			if(cuenta.getCan().getNumOrdenPreActualCan()!=null){
				can+="<PrelacionActual>";
				can+=cuenta.getCan().getNumOrdenPreActualCan();
				can+="</PrelacionActual>";				
			}
			
			if(cuenta.getCan().getFecAperturaCan()!=null){
				can+="<FechaAperturaCAN>";
				can+=Util.sConvierteFecha(cuenta.getCan().getFecAperturaCan());
				can+="</FechaAperturaCAN>";				
			}
			
			if(cuenta.getCan().getFecAperturaCan()!=null){
				can+="<FechaCancelacionCAN>";
				can+=Util.sConvierteFecha(cuenta.getCan().getFecAperturaCan());
				can+="</FechaCancelacionCAN>";				
			}
			
			if(cuenta.getCan().getHistoricoCanMen()!=null){
				can+="<HistoricoCAN>";
				can+=cuenta.getCan().getHistoricoCanMen();
				can+="</HistoricoCAN>";	
			}
			
			if(cuenta.getCan().getFecActCan()!=null){
				can+="<FechaMRCAN>";
				can+=Util.sConvierteFecha(cuenta.getCan().getFecActCan());
				can+="</FechaMRCAN>";
			}
		
			if(cuenta.getCan().getFecAperturaCan()!=null){
				can+="<FechaMACAN>";
				can+=Util.sConvierteFecha(cuenta.getCan().getFecAperturaCan());
				can+="</FechaMACAN>";				
			}
			
			can+="</CAN>";				
			
		}
		
		return can;
	}	

	/**
	 * Genera el XML para la respuesta para validacion de autenticacion
	 */
	public StringBuffer respuestaXML(SolicitudVO solicitudVO,
			boolean autenticado) {
		// Returns a complete document, not a fragment; the main respuestaXML extracts only its
		// Autenticacion element.
		int prodRequerido = 0;

		try {
			
			solicitudVO = (SolicitudVO) preparaObjeto(solicitudVO, true);

			StringBuffer sb = new StringBuffer();
			sb
					.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb
					.append("<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
			sb.append("<Autenticacion>");
			if (solicitudVO.getNumAutenticacion() != null) {
				sb.append("<NumeroAutenticacion>");
				sb.append(solicitudVO.getNumAutenticacion());
				sb.append("</NumeroAutenticacion>");
			}
			if (solicitudVO.getNumSolicitud() != null) {
				sb.append("<NumeroSolicitud>");
				sb.append(solicitudVO.getNumSolicitud());
				sb.append("</NumeroSolicitud>");
			}
			prodRequerido = solicitudVO.getProdRequerido();
			// Si el producto requerido es 2 se envia la clave de persona
			if (prodRequerido == 2) {
				sb.append("<Persona>");
				if (solicitudVO.getCvePersona() != null)
					sb.append(solicitudVO.getCvePersona());
				else
					sb.append("0");
				sb.append("</Persona>");
			}
			// Authentication status is written as 1 or 0 from the caller's flag.
			if (autenticado) {
				sb.append("<EstatusAutenticacion>");
				sb.append("1");
				sb.append("</EstatusAutenticacion>");
			} else {
				sb.append("<EstatusAutenticacion>");
				sb.append("0");
				sb.append("</EstatusAutenticacion>");
			}
			sb.append("</Autenticacion>");
			sb.append("</Respuesta>");

			return sb;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("ConvertidorFormatos::respuestaXML::e::"
					+ e.toString());
			return new StringBuffer();
		}
	}

	/**
	 * Null reference, otorgante key or folio values leave their elements empty rather than
	 * omitting them, so the header always has the same four children. The reference number is
	 * trimmed. ExpedienteEncontrado is 1 when the record was found, otherwise 0.
	 */
	private StringBuffer xmlEncabezado(EncabezadoVO encabezadoVO,
			boolean encontrado) throws Exception {
		StringBuffer sb = new StringBuffer();

		sb.append("<Encabezado>");
		try {
		sb.append("<FolioConsultaOtorgante>");
		if (encabezadoVO.getNumeroReferencia() != null)
			sb.append(encabezadoVO.getNumeroReferencia().trim());
		sb.append("</FolioConsultaOtorgante>");
		sb.append("<ClaveOtorgante>");
		if (encabezadoVO.getClaveOtorganteXML() != null)
			sb.append(encabezadoVO.getClaveOtorganteXML());
		sb.append("</ClaveOtorgante>");

		sb.append("<ExpedienteEncontrado>");
		if (encontrado)
			sb.append("1");
		else
			sb.append("0");
		sb.append("</ExpedienteEncontrado>");

		//Folio de consulta
		sb.append("<FolioConsulta>");
		if (encabezadoVO.getConFolio() != null)
			sb.append(encabezadoVO.getConFolio());
		sb.append("</FolioConsulta>");
		}
		catch (Exception e) {
			logger.error(new Date().toString()
					+ "ConvertidorFormatos::xmlEncabezado::e::"
					+ e.toString());
			// Rethrown after logging. Because respuestaXML calls this outside any inner try, a
			// header failure makes the whole response empty.
			throw e;
		}

		sb.append("</Encabezado>");

		return sb;
	}

}
