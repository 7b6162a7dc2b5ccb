/*
 * Builds the text of an INTL credit report out of value objects. Each segment is a fixed tag
 * followed by fields, and each field is written as a two-character tag, colocaDos of the value's
 * length, then the value. The public respuestaINTL overloads reset the per-call fields, pass every
 * input object through preparaObjeto, and append segments in a fixed order: header, name,
 * addresses, then either employment, accounts, inquiries, summary, consumer statements, PLD and
 * scores, or the monitor data. Both then append the end segment and upper-case the whole result.
 * Most segment steps catch their own exceptions, so a failing segment is logged and left out
 * rather than ending the report.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.circulodecredito.dto.MensajeDTO;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Turns the estado and moneda keys into output text in armaEmpleo; when it returns null the
	 * field is left out.
	 */
	private Mapeador mapper;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Overwritten at the start of every respuestaINTL call, so its value always belongs to the
	 * call in progress.
	 */
	private int tipoProd = 0;
	private boolean usuarioBuro = false;
	/**
	 * Reset to false on each respuestaINTL call and set only after the name segment, when the
	 * first solicitud's Obs is "1"; armaEmpleo reads it to choose the state text.
	 */
	private boolean bCambioCDMX = false;
	/**
	 * METODO PARA ARMAR EL SEGMENTO DE EMPLEO EN EL REPORTE INTL
	 *
	 * @param solicitudVO
	 * @return sb
	 */
	private StringBuffer armaEmpleo(SolicitudVO solicitudVO) throws Exception {
		// The catch below turns every exception, including the ones thrown on purpose here, into
		// an empty buffer, so callers never see the declared Exception.
		StringBuffer sb = new StringBuffer();
		StringBuffer patronEmpresa = null;
		try {
			// A currency key without both salary and salary base is rejected; through the catch
			// this drops the whole employment segment.
			if(solicitudVO.getCveUnidadMonetaria()!=null && (solicitudVO.getSueldo()==null || solicitudVO.getCveSalarioBase()==null)){
				throw new Exception("Si la clave de moneda para salario es proporcionada el salario y la base salarial de tiempo son obligatorios");
			}
			// Nulls in address and phone become empty strings so the length checks below cannot
			// fail.
			if(solicitudVO.getDireccionEmp()==null){
				solicitudVO.setDireccionEmp("");
			}

			if(solicitudVO.getNumTelefonoEmp()==null){
				solicitudVO.setNumTelefonoEmp("");
			}

			// The employer name is prepared only when an address or phone is present; otherwise
			// patronEmpresa stays null and the default text is written further down.
			if(solicitudVO.getDireccionEmp().length()>0 || solicitudVO.getNumTelefonoEmp().length()>0){
				if(solicitudVO.getNombreEmpresa() != null){
					if(solicitudVO.getNombreEmpresa().length() <= 0){
						patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					}else{
						// Names of 40 characters or more are cut to the first 40, so a
						// 45-character name keeps its first 40.
						if(solicitudVO.getNombreEmpresa().length() >= 40){
							patronEmpresa=new StringBuffer(solicitudVO.getNombreEmpresa().substring(0,40));
						}else{
							patronEmpresa=new StringBuffer(solicitudVO.getNombreEmpresa());
						}
					}
				}else{
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
				}
			}

			if( solicitudVO.getDireccionEmp()==null &&
					solicitudVO.getColoniaEmp()==null &&
					solicitudVO.getDelegMunicEmp()==null &&
					solicitudVO.getCiudadEmp()==null &&
					solicitudVO.getEstadoEmp()==null &&
					solicitudVO.getCodigoEmp()==null &&
					solicitudVO.getNumTelefonoEmp()==null &&
					solicitudVO.getPuesto()==null &&
					solicitudVO.getFechaContratacion()==null &&
					solicitudVO.getCveUnidadMonetaria()==null &&
					solicitudVO.getSueldo()==null &&
					solicitudVO.getCveSalarioBase()==null &&
					solicitudVO.getCveEmpleado()==null &&
					solicitudVO.getFechaUltDia()==null &&
					solicitudVO.getNombreEmpresa()==null)
				return new StringBuffer();



			sb.append("PE");
			if(patronEmpresa!=null){
				// A name of 1 to 40 characters is written as is; a blank one is replaced by the
				// default text.
				if(patronEmpresa.length()>0 && patronEmpresa.length()<=40){
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);
				}else if(patronEmpresa.toString().trim().length()==0){
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);
				}
			}else{
				patronEmpresa = new StringBuffer("NO PROPORCIONADO");
				sb.append(colocaDos(patronEmpresa.length()));
				sb.append(patronEmpresa);
			}

			if(solicitudVO.getDireccionEmp()!=null && solicitudVO.getDireccionEmp().length()>0 ){
				// An address longer than 40 is split in two: for 55 characters, the first 40 go
				// under tag 00 and the other 15 under tag 01.
				if(solicitudVO.getDireccionEmp().length()>40){
					String aux=solicitudVO.getDireccionEmp().substring(0, 40);
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);
					aux=solicitudVO.getDireccionEmp().substring(40, solicitudVO.getDireccionEmp().length());
					sb.append("01").append(colocaDos(aux.length()));
					sb.append(aux);
				}else{
					String aux=solicitudVO.getDireccionEmp();
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			if(solicitudVO.getColoniaEmp()!=null){
				sb.append("02").append(colocaDos(solicitudVO.getColoniaEmp().length()));
				sb.append(solicitudVO.getColoniaEmp());
			}
			if(solicitudVO.getDelegMunicEmp()!=null){
				sb.append("03").append(colocaDos(solicitudVO.getDelegMunicEmp().length()));
				sb.append(solicitudVO.getDelegMunicEmp());
			}
			if(solicitudVO.getCiudadEmp()!=null){
				sb.append("04").append(colocaDos(solicitudVO.getCiudadEmp().length()));
				sb.append(solicitudVO.getCiudadEmp());
			}
			if(solicitudVO.getEstadoEmp()!=null){
				String aux=mapper.mapper("Edo",solicitudVO.getEstadoEmp(),true);
				if(aux!=null){
					// When the CDMX flag is on and the state key is "DF", the fixed field
					// "0504CDMX" (tag 05, length 04, four characters) replaces the mapped text; it
					// is written only if the mapper also returned a value.
					if(bCambioCDMX && solicitudVO.getEstadoEmp().toString().equals("DF")){
						sb.append("0504").append("CDMX");
					}else{
						sb.append("05").append(colocaDos(aux.length()));
						sb.append(aux);
					}
				}
			}
			// The postal code is written only when it has exactly 5 characters and no surrounding
			// blanks, since both its trimmed and raw lengths must be 5.
			if(solicitudVO.getCodigoEmp()!=null
					&& solicitudVO.getCodigoEmp().trim().length()==5
					&& solicitudVO.getCodigoEmp().length()==5){
				sb.append("06").append(colocaDos(solicitudVO.getCodigoEmp().length()));
				sb.append(solicitudVO.getCodigoEmp());
			}
			if(solicitudVO.getNumTelefonoEmp()!=null && solicitudVO.getNumTelefonoEmp().length()>0){
				sb.append("07").append(colocaDos(solicitudVO.getNumTelefonoEmp().length()));
				sb.append(solicitudVO.getNumTelefonoEmp());
			}
			if(solicitudVO.getNumExtensionEmp()!=null && solicitudVO.getNumExtensionEmp().length()>0){
				sb.append("08").append(colocaDos(solicitudVO.getNumExtensionEmp().length()));
				sb.append(solicitudVO.getNumExtensionEmp());
			}
			if(solicitudVO.getNumFaxEmp()!=null && solicitudVO.getNumFaxEmp().length()>0){
				sb.append("09").append(colocaDos(solicitudVO.getNumFaxEmp().length()));
				sb.append(solicitudVO.getNumFaxEmp());
			}
			if(solicitudVO.getPuesto()!=null && solicitudVO.getPuesto().length()>0){
				sb.append("10").append(colocaDos(solicitudVO.getPuesto().length()));
				sb.append(solicitudVO.getPuesto());
			}
			if(solicitudVO.getFechaContratacion()!=null){
				// Hire date and last-day date both go through formatoFecha, and the length prefix
				// is taken from the formatted text.
				String aux=formatoFecha(solicitudVO.getFechaContratacion()).toString();
				sb.append("11").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			if(solicitudVO.getCveUnidadMonetaria()!=null){
				String aux=mapper.mapper("Nac",solicitudVO.getCveUnidadMonetaria(),true);
				if(aux!=null){
					sb.append("12").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}
			if(solicitudVO.getSueldo()!=null){
				// The length prefix is taken from the sueldo's toString, the same text that append
				// writes.
				sb.append("13").append(colocaDos(solicitudVO.getSueldo().toString().length()));
				sb.append(solicitudVO.getSueldo());
			}
			if(solicitudVO.getCveSalarioBase()!=null && solicitudVO.getCveSalarioBase().length()>0){
				sb.append("14").append(colocaDos(solicitudVO.getCveSalarioBase().toString().length()));
				sb.append(solicitudVO.getCveSalarioBase().toString());
			}
			if(solicitudVO.getCveEmpleado()!=null && solicitudVO.getCveEmpleado().length()>0){
				sb.append("15").append(colocaDos(solicitudVO.getCveEmpleado().length()));
				sb.append(solicitudVO.getCveEmpleado());
			}
			if(solicitudVO.getFechaUltDia()!=null){
				String aux=formatoFecha(solicitudVO.getFechaUltDia()).toString();
				sb.append("16").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			return sb;
		} catch (Exception e) {
			logger.error(
					new Date().toString()+
					"ConvertidorFormatos::armaEmpleo::e::"+e.toString()
					);
			return new StringBuffer();
		}
	}
	/**
	 * METODO PARA ARMAR EL SEGMENTO DE CUENTAS DE INFORMACION COMPLEMENTARIA
	 *
	 * @param cuentaVO
	 * @return sb
	 */
	private StringBuffer armaCuentas(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();
		try {
			// With account number, grantor name and grantor key all null, no PI segment is written
			// at all.
			if(cuentaVO.getNoCuenta()==null &&
					cuentaVO.getNombreOtorgante()==null &&
					cuentaVO.getClaveOtorgante()==null)
				return new StringBuffer();

			// The account number follows the PI tag directly with no field tag; every field is
			// skipped when null or blank.
			sb.append("PI");
			if(cuentaVO.getNoCuenta()!=null && cuentaVO.getNoCuenta().trim().length()>0 ){
				sb.append(colocaDos( cuentaVO.getNoCuenta().length() ));
				sb.append(cuentaVO.getNoCuenta());
			}
			if(cuentaVO.getClaveOtorgante()!=null && cuentaVO.getClaveOtorgante().trim().length()>0 ){
				sb.append("00").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
				sb.append(cuentaVO.getClaveOtorgante());
			}
			if(cuentaVO.getNombreOtorgante()!=null  && cuentaVO.getNombreOtorgante().trim().length()>0){
				sb.append("01").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
				sb.append(cuentaVO.getNombreOtorgante());
			}
			return sb;
		} catch (Exception e) {
			logger.error(
					new Date().toString()+
					"ConvertidorFormatos::armaCuentas::e::"+e.toString()
					);
			return new StringBuffer();
		}
	}
	/**
	 * METODO PARA ARMAR EL SEGMENTO DE AUTENTICACIONES DE INFORMACION COMPLEMENTARIA
	 * @param solicitudVO
	 * @return sb
	 */
	private StringBuffer armaAutenticacion(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();
		try {
			// Either all five authentication fields are null, which gives no segment, or all must
			// be present; a partial set throws and through the catch also gives an empty segment.
			if(	solicitudVO.getTipoSalida()==null &&
				solicitudVO.getRefOperador()==null &&
				solicitudVO.getCuentaConTDC()==null &&
				solicitudVO.getCreditoHipotecario()==null &&
				solicitudVO.getCreditoAutomotriz()==null)
				return new StringBuffer();
			else if( solicitudVO.getTipoSalida()==null ||
				solicitudVO.getRefOperador()==null ||
				solicitudVO.getCuentaConTDC()==null ||
				solicitudVO.getCreditoHipotecario()==null ||
				solicitudVO.getCreditoAutomotriz()==null )
				throw new Exception("Todos los campos son obligatorios");

			sb.append("AU03RCN");
			sb.append("00").append(colocaDos(solicitudVO.getTipoSalida().toString().length()));
			sb.append(solicitudVO.getTipoSalida().toString());
			sb.append("01").append(solicitudVO.getRefOperador().length());
			sb.append(solicitudVO.getRefOperador());
			sb.append("02").append(colocaDos(solicitudVO.getCuentaConTDC().length()));
			sb.append(solicitudVO.getCuentaConTDC());
			// The four-digit field is written only when CuentaConTDC is exactly "V".
			if(solicitudVO.getCuentaConTDC().compareTo("V")==0){
				sb.append("04").append(colocaDos(solicitudVO.getCuatroDigitos().length()));
				sb.append(solicitudVO.getCuatroDigitos());
			}
			sb.append("07").append(colocaDos(solicitudVO.getCreditoHipotecario().length()));
			sb.append(solicitudVO.getCreditoHipotecario());
			sb.append("11").append(colocaDos(solicitudVO.getCreditoAutomotriz().length()));
			sb.append(solicitudVO.getCreditoAutomotriz());

			return sb;
		} catch (Exception e) {
			logger.error(
					new Date().toString()+
					"ConvertidorFormatos::armaAutenticacion::e::"+e.toString()
					);
			return new StringBuffer();
		}
	}

	/**
	 * METODO PARA ARMAR EL FIN DE REPORTE INTL
	 *
	 * @param intl
	 * @return sb
	 */
	private StringBuffer armaFin(StringBuffer intl) {
		// Writes the end segment: "ES05", a 5-digit total length, and "0002**". The total adds 15
		// to the text so far because the segment itself is 4 + 5 + 6 = 15 characters.
		StringBuffer sb = new StringBuffer();
		sb.append("ES05");
		StringBuffer aux=new StringBuffer(new Integer(intl.length()+15).toString());
		// Zero-pads the total to 5 digits: for 100 characters of text the total is 115, k is 2,
		// and the field is "00115". A total past 99999 makes k negative, and the digits are then
		// written unpadded.
		int k=5-aux.length();
		for(int i=0;i<k;i++)
			sb.append("0");
		sb.append(aux);
		sb.append("0002**");
		return sb;
	}

	/**
	 * METODO PARA ARMAR EL CONTENIDO DEL REPORTE INTL
	 *
	 * @param encabezadoVO
	 * @param solicitudVO
	 * @param cuentaVO
	 * @param resumenVO
	 * @param consultaEfectuadaVO
	 * @param encontrado
	 * @param iTipoProd
	 * @return sbINTL
	 */
	public StringBuffer respuestaINTL(EncabezadoVO encabezadoVO,
			SolicitudVO solicitudVO[],
			CuentaVO cuentaVO[],
			ResumenVO resumenVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO,
			boolean encontrado,
			int iTipoProd,
			boolean bUsuarioBuro,
			boolean fmtReporte,
			int fmtAutProducto,
			String cuentasReff,
			int productoSolicitud,
			boolean isINTL13,
			List<MensajeDTO> lstMensaje,
			boolean aplicaPLD,
			boolean isINTL14){

		// Instance fields are reset from the arguments here, so each call begins without state
		// from a previous one.
		tipoProd = iTipoProd;
		usuarioBuro = bUsuarioBuro;
		bCambioCDMX = false;

		encabezadoVO = (EncabezadoVO)ConvertidorFormatos.this.preparaObjeto(encabezadoVO,false);

		// solicitudVO must have at least four entries; this loop is outside the try, so a shorter
		// array or a failure in preparaObjeto reaches the caller instead of giving an empty
		// result.
		for(int i=0;i<4;i++){
			solicitudVO[i] = (SolicitudVO)ConvertidorFormatos.this.preparaObjeto(solicitudVO[i],false);
		}

		for(int i=0; cuentaVO != null && i<cuentaVO.length; i++){
			cuentaVO[i] = (CuentaVO)ConvertidorFormatos.this.preparaObjeto(cuentaVO[i],false);
		}
		for(int i=0; consultaEfectuadaVO != null && i<consultaEfectuadaVO.length; i++){
			consultaEfectuadaVO[i] = (ConsultaEfectuadaVO)ConvertidorFormatos.this.preparaObjeto(consultaEfectuadaVO[i],false);
		}
		resumenVO = (ResumenVO)ConvertidorFormatos.this.preparaObjeto(resumenVO,false);

		try{
			StringBuffer sbINTL=new StringBuffer();

			//Busqueda de Informacion Crediticia Encabezado
			sbINTL.append(respuestaEncabezado(encabezadoVO,encontrado,isINTL13,isINTL14));

			//Busqueda de Informacion Crediticia Nombre
			sbINTL.append(respuestaNombre(solicitudVO[0]));
			// Must come after the name segment and before the employment segments, which read
			// bCambioCDMX.
			if(solicitudVO[0].getObs() !=null && solicitudVO[0].getObs().equals("1"))
				bCambioCDMX = true;

			//Busqueda de Informacion Crediticia Direccion
			for(int i=0; ((i<3) && solicitudVO[i].getDatosDireccion()); i++)
				try {
					sbINTL.append(respuestaDireccion(solicitudVO[i],isINTL13,isINTL14));
				} catch (Exception e) {
					logger.error(
						new Date().toString()+
						"ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::"+e.toString()
					);
					e.printStackTrace();
				}

			//Busqueda de Informacion Crediticia Empleo
			for(int i=0; ((i<2) && solicitudVO[i].getDatosEmpleo()); i++)
				try {
					sbINTL.append(respuestaEmpleo(solicitudVO[i]));
				} catch (Exception e) {
					logger.error(
						new Date().toString()+
						"ConvertidorFormatos::respuestaINTL::respuestaEmpleo::e::"+e.toString()
					);
				}

			//SI NO FUE ENCONTRADA LA PERSONA NO SE ENVIAN CUENTAS
			if(encontrado){
				//Busqueda de Informacion Crediticia Cuentas
				for(int i=0;i<cuentaVO.length;i++){
					try {
						// SE AGREGA VALIDACION PARA NO ENVIAR CUENTAS DE SIC O BURO
						// SI LA CUENTA ENVIA INTL
						boolean aplCta=true;
						// For a buro user, accounts whose grantor name contains "BURO DE CREDITO"
						// or is exactly "SIC" are left out. A null grantor name throws inside this
						// try, so only that account is skipped.
						if(bUsuarioBuro){
							if(cuentaVO[i].getNombreOtorgante().contains("BURO DE CREDITO"))
								aplCta = false;
							if(cuentaVO[i].getNombreOtorgante().equals("SIC"))
								aplCta = false;
						}
						if(aplCta)
							sbINTL.append(respuestaCuenta(cuentaVO[i],new Integer(iTipoProd).toString(),bUsuarioBuro,cuentasReff,isINTL14));
					} catch (Exception e) {
						logger.error(
							new Date().toString()+
							"ConvertidorFormatos::respuestaINTL::respuestaCuenta::e::"+e.toString()
						);
					}
				}
			}

			//Busqueda de Informacion Crediticia Consultas Efectuadas
			if(consultaEfectuadaVO!=null){
				for(int k=0; k<consultaEfectuadaVO.length; k++){
					try {
						sbINTL.append(respuestaCEfectuada(consultaEfectuadaVO[k]));
					} catch (Exception e) {
						logger.error(
							new Date().toString()+
							"ConvertidorFormatos::respuestaINTL::respuestaCEfectuada::e::"+e.toString()
						);
					}
				}
			}

			//Busqueda de Informacion Crediticia Resumen
			if( (encabezadoVO.getNumeroOtorgante().equals("000142") ||
					encabezadoVO.getNumeroOtorgante().equals("000008") ||
					encabezadoVO.getNumeroOtorgante().equals("000270") ||
					encabezadoVO.getNumeroOtorgante().equals("000215") ||
					encabezadoVO.getNumeroOtorgante().equals("001916") ||
					encabezadoVO.getNumeroOtorgante().equals("000107"))
					// SOLO CONSTRUYE RESUMEN SI ENCONTRO PERSONA
					&& encontrado){

				sbINTL.append(respuestaResumenReporte(resumenVO));
			}

			//Busqueda de Informacion Crediticia Declaraciones del Consumidor
			if(encontrado){
				try{
					sbINTL.append(respuestaDeclaracionesConsumidor(resumenVO,isINTL13,isINTL14));
				} catch (Exception e) {
					logger.error(
						new Date().toString()+
						"ConvertidorFormatos::respuestaINTL::"+
						"respuestaDeclaracionesConsumidor::e::"+e.toString()
					);
				}
			}
			//Busqueda de Informacion Crediticia PREVENCION LAVADO DE DINERO
			StringBuffer sbPLD = null;
			if(aplicaPLD){
				if(lstMensaje!=null){
					// Every message gets its own PLD segment: "HR08", today's date from
					// formatoFecha, "0003PLD", then tag 02 with the message when it is not null.
					for(MensajeDTO mensajeDTO : lstMensaje){
						try {
							sbPLD = new StringBuffer();
							String aux=formatoFecha(new Date()).toString();
							sbPLD.append("HR08").append(aux);
							sbPLD.append("0003PLD");
							aux=mensajeDTO.getMensajePLD();
							if(aux!=null){
								sbPLD.append("02");
								sbPLD.append(colocaDos(aux.length()));
								sbPLD.append(aux);
							}
							if(sbPLD!=null && sbPLD.toString().length()>0){
								sbINTL.append(sbPLD);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					//SE TOMA LA FECHA PARA EL COMPLEMENTO DEL MENSAJE PLD
					SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
					Date date = new Date();
					String fecha = sdf.format(date);

					sbPLD = new StringBuffer();
					String aux=formatoFecha(new Date()).toString();
					sbPLD.append("HR08").append(aux);
					sbPLD.append("0003PLD");
					sbPLD.append("02");
					sbPLD.append("31");
					sbPLD.append("ABCDEF0000000000000000"+fecha);
				}
			}

			if(resumenVO.getScores()!=null && resumenVO.getScores().length>0){
				// respuestaScore runs once for each score entry, with the same resumenVO each
				// time, after it has been given the requesting grantor and product.
				for(int k=0;k<resumenVO.getScores().length;k++){
					try {

						//Busqueda de Informacion Crediticia Score - CASO CON SCORE
						resumenVO.setOtorganteSoli(encabezadoVO.getNumeroOtorgante().trim());
						resumenVO.setProductoSoli(productoSolicitud);
						sbINTL.append(respuestaScore(resumenVO));
					} catch (Exception e) {
						logger.error(
							new Date().toString()+
							"ConvertidorFormatos::respuestaINTL::respuestaScore::e::"+e.toString()
						);
					}
				}
			}

			// The end segment is given the text built so far, so it must be appended last.
			sbINTL.append(respuestaFin(sbINTL,resumenVO,bUsuarioBuro, isINTL13));

			// Upper-casing comes after the end segment and does not change the length, so the
			// total the end segment wrote still holds.
			sbINTL=new StringBuffer(sbINTL.toString().toUpperCase());

			return sbINTL;
		} catch (Exception e) {
			logger.error(
				new Date().toString()+
				"ConvertidorFormatos::respuestaINTL::e::"+e.toString()
			);
			// Any exception not caught by a segment step gives an empty report instead of a
			// partial one.
			return new StringBuffer();
		}
	}

	/**
	 * Monitor variant: it writes only header, name, addresses, monitor data and the end segment,
	 * with no accounts, inquiries, summary or scores.
	 */
	public StringBuffer respuestaINTL(EncabezadoVO encabezadoVO,
			SolicitudVO solicitudVO[],
			ResumenVO resumenVO,
			int iTipoProd,
			boolean bUsuarioBuro, boolean isINTL13, IntlMonitorVO intlMonitor, Boolean existePersona){
		tipoProd = iTipoProd;
		usuarioBuro = bUsuarioBuro;
		bCambioCDMX = false;

		// Without an intlMonitor, the header is built as if there were no credit information.
		Boolean existeInformacionCrediticia = false;
		if(intlMonitor!=null) {
			// This sits outside the try, so an exception here, including a null from
			// getExisteInformacionCrediticia, reaches the caller.
			existeInformacionCrediticia = intlMonitor.getExisteInformacionCrediticia().booleanValue();
		}

		encabezadoVO = (EncabezadoVO)ConvertidorFormatos.this.preparaObjeto(encabezadoVO, false);

		for(int i=0;i<4;i++){
			solicitudVO[i] = (SolicitudVO)ConvertidorFormatos.this.preparaObjeto(solicitudVO[i], false);
		}

		resumenVO = (ResumenVO)ConvertidorFormatos.this.preparaObjeto(resumenVO, false);

		try{
			StringBuffer sbINTL=new StringBuffer();

			//Busqueda de Informacion Crediticia Encabezado
			sbINTL.append(respuestaEncabezado(encabezadoVO, existeInformacionCrediticia.booleanValue(), isINTL13, false));

			//Busqueda de Informacion Crediticia Nombre
			sbINTL.append(respuestaNombre(solicitudVO[0]));

			//Busqueda de Informacion Crediticia Direccion
			for(int i=0; ((i<3) && solicitudVO[i].getDatosDireccion()); i++) {
				try {
					sbINTL.append(respuestaDireccion(solicitudVO[i],isINTL13, false));
				} catch (Exception e) {
					logger.error(
						new Date().toString()+
						"ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::"+e.toString()
					);
					e.printStackTrace();
				}
			}

			//Datos del monitor
			sbINTL.append(reporteMonitor(intlMonitor, existePersona));

			sbINTL.append(respuestaFin(sbINTL, resumenVO, bUsuarioBuro, isINTL13));
			sbINTL=new StringBuffer(sbINTL.toString().toUpperCase());

			return sbINTL;

		} catch (Exception e) {
			// Besides the log entry, this catch also prints to standard output and prints the
			// stack trace before it returns an empty report.
			System.out.println("Error :::: INTL salida ");
			e.printStackTrace();
			logger.error(
				new Date().toString()+
				"ConvertidorFormatos::respuestaINTL::e::"+e.toString()
			);
			return new StringBuffer();
		}
	}
}
