/*
 * Builds a fixed-layout plain-text credit report and returns it wrapped in a ReporteImpreso
 * element, with the CDATA markers and control characters written as escaped entities. The report
 * covers the consumer's identity, up to three addresses and jobs, one row block per account, and
 * one line per inquiry. A summary block goes before the account and inquiry lists, so accounts and
 * inquiries are first written into separate buffers while counters and totals are gathered. Those
 * buffers are appended to the main one only after the summary is written. Codes for account type,
 * contract, responsibility and payment frequency are turned into text through the Mapeador.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Translates coded values by catalog name ("TCuen", "TCont", "TResp", "FPago"); every account
	 * row depends on it, so a failure here drops the rest of that account's row.
	 */
	private Mapeador mapper;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/***
	 * 
	 * Reporte Impreso XML
	 * @param encabezadoVO
	 * @param solicitudPrincipal
	 * @param solicitudVO
	 * @param cuentaVO
	 * @param consultaEfectuadaVO
	 * @return StringBuffer
	 */
	public StringBuffer reporteImpreso(EncabezadoVO encabezadoVO, SolicitudVO solicitudPrincipal, SolicitudVO solicitudVO[], CuentaVO []cuentaVO, ConsultaEfectuadaVO []consultaEfectuadaVO)
	{
		// The method body is wrapped in one try block, so any uncaught failure returns whatever
		// text has been built so far, without the closing CDATA marker or end tag.
		StringBuffer sb = new StringBuffer();
		StringBuffer sbcuentas = new StringBuffer();
		StringBuffer sbsolicitud = new StringBuffer();
		String sFecha = "";
		// Overwritten by the first account's report date, so the account range in the summary only
		// means something when at least one account exists.
		Date dFechaCredMin = new Date();
		Date dFechaCredMax = new Date();
		// Becomes the cutoff six months before now; inquiries registered after it are counted in
		// iSolSeis.
		Date dSeisM = new Date();
		String sHora = "";
		String aux = "";
		String historico = "";
		Long lCredMax = 0l;
		Long lCredLim = 0l;
		Long lCredAct = 0l;
		Long lCredVen = 0l;
		Long lCredPagos = 0l;
		int iCerradas = 0;
		int iSolSeis = 0;
		int iAtrAct = 0;
		int iAtrHist = 0;
		try
		{
			Calendar calAct = Calendar.getInstance();
			calAct.setTime(dSeisM);
			calAct.add(Calendar.MONTH, -6);
			dSeisM = calAct.getTime();

			String patronAll = "ddMMMyyHH:mm";
			SimpleDateFormat formatoAll = new SimpleDateFormat(patronAll, new Locale("es", "MX"));
			String patronCtas = "MMMyy";
			SimpleDateFormat formatoCtas = new SimpleDateFormat(patronCtas, new Locale("es", "MX"));            	
			String patronCons = "ddMMMyy";
			SimpleDateFormat formatoCons = new SimpleDateFormat(patronCons, new Locale("es", "MX"));
			// For a three-letter month abbreviation, a stamp such as "15MAR2410:30" splits into
			// fecha "15MAR24" (first seven characters) and hora "10:30".
			String xDate = formatoAll.format(new Date()).toUpperCase();
			sFecha = xDate.substring(0, 7);
			sHora = xDate.substring(7, xDate.length()); 
			sb.append("<ReporteImpreso>");
			// The CDATA opener is written escaped, so it appears as text in the XML. "&#xc;" is an
			// escaped form feed and "&#xd;" is an escaped carriage return, which ends each report
			// line.
			sb.append("&lt;![CDATA[");
			sb.append("&#xc;");
			sb.append("&#xc; ");
			sb.append("REPORTE DE CREDITO - CIRCULO DE CREDITO FECHA "+sFecha+" &#xd;");
			sb.append("(ESTE REPORTE DE CREDITO NO TIENE VALOR PROBATORIO EN JUICIO) HORA "+sHora+" &#xd;");
			sb.append(" PARA "+encabezadoVO.getClaveUsuario()+"  NUMERO DE CONTROL "+encabezadoVO.getConFolio()+" &#xd;");
			sb.append(" &#xd;");
			sb.append(" APELLIDOS "+solicitudPrincipal.getApellPaterno()+", "+solicitudPrincipal.getApellMaterno()+" &#xd;");
			sb.append(" NOMBRES "+solicitudPrincipal.getPrimerNombre()+(solicitudPrincipal.getSegundoNombre() == null ? "" : solicitudPrincipal.getSegundoNombre())+" &#xd;");
			sb.append(" &#xd;");
			// Dates are cut to seven characters of the combined pattern, giving day, month and
			// two-digit year without the time.
			sb.append(" FdN "+(solicitudPrincipal.getFechaNac() == null ? "" :formatoAll.format(solicitudPrincipal.getFechaNac()).substring(0, 7).toUpperCase())+" RFC "+(solicitudPrincipal.getRfc() == null ? "" :solicitudPrincipal.getRfc())+" EN ARCHIVO "+(solicitudPrincipal.getFechaAlta() == null ? "" :formatoAll.format(solicitudPrincipal.getFechaAlta()).substring(0, 7).toUpperCase())+" &#xd;");
			sb.append(" &#xd;");
			sb.append("DIRECCIONES");
			sb.append(" &#xd;");

			// Se detiene en la primera solicitud sin datos de direccion
			for(int j=0;j<3 && solicitudVO[j].getDatosDireccion();j++)
			{
				try
				{ 
					// A failure while writing one address is logged and the loop moves on to the
					// next index; text already appended for that entry stays in the report.
					sb.append(solicitudVO[j].getDireccion());	
					sb.append(" DESDE "+(solicitudVO[j].getFechaReporteDomicilio()== null ? "" :formatoAll.format(solicitudVO[j].getFechaReporteDomicilio()).substring(0, 7).toUpperCase())+" TEL "+(solicitudVO[j].getNumTelefono()== null ? "" :solicitudVO[j].getNumTelefono()));
					sb.append(" &#xd;");
					sb.append((solicitudVO[j].getColonia()== null ? "" :solicitudVO[j].getColonia())+" &#xd;"+(solicitudVO[j].getCodigo()== null ? "" :solicitudVO[j].getCodigo())+" "+(solicitudVO[j].getCiudad()== null ? "" :solicitudVO[j].getCiudad())+" "+(solicitudVO[j].getEstado()== null ? "" :solicitudVO[j].getEstado()));
					sb.append(" &#xd;");
					sb.append(" &#xd;");
				}
				catch(Exception ex)
				{
					logger.error(new Date().toString()+ "ConvertidorFormatos::respuestaReporteImpreso::e::"+ex.toString());
					ex.printStackTrace();

				}
			}

			// Se detiene en la primera solicitud sin datos de empleo
			for(int j=0;j<3 && solicitudVO[j].getDatosEmpleo();j++)
			{
				try
				{ 
					// The header is printed only on the first pass. Because the loop stops at the
					// first entry without job data, the whole EMPLEOS section is missing when the
					// first entry has none.
					if(j==0){
						sb.append("EMPLEOS");	
						sb.append(" &#xd;");
					}							
					sb.append((solicitudVO[j].getNombreEmpresa()== null ? "" :solicitudVO[j].getNombreEmpresa()));
					sb.append(" &#xd;");
					sb.append(" RPT "+(solicitudVO[j].getFechaAltaEmp()== null ? "" :formatoAll.format(solicitudVO[j].getFechaAltaEmp()).substring(0, 7).toUpperCase()));
					sb.append(" &#xd;");
					sb.append("TEL "+(solicitudVO[j].getNumTelefonoEmp()== null ? "" :solicitudVO[j].getNumTelefonoEmp()));
					sb.append(" &#xd;");
					sb.append(" &#xd;");
					sb.append(" &#xd;");
					sb.append(" &#xd;");
					sb.append(" &#xd;");
					sb.append(" &#xd;");
				}
				catch(Exception ex)
				{
					ex.printStackTrace();

				}
			}	


			// Column headers for the account block; each account then writes three lines that
			// follow these three header lines.
			sbcuentas.append(" MON TIPO OTORGANTE FREP APERTURA ULT CE/PG MAXIMA MOROSIDAD MOP");
			sbcuentas.append(" &#xd;");
			sbcuentas.append(" CRED-MAX LIMITE-CRED ACTUAL VENCIDO PAGOS #MES=30-60-90-120+");
			sbcuentas.append(" &#xd;");
			sbcuentas.append(" NUMERO DE CUENTA OBSERVACIONES 24-MESES/HISTORIA DE PAGO");
			sbcuentas.append(" &#xd;");
			sbcuentas.append(" &#xd;");
			for(int i=0;cuentaVO!=null && i<cuentaVO.length;i++)
			{
				try
				{             			
					aux="";
					historico="";
					// Tracks the earliest and latest report dates across accounts; they become the
					// CUENTAS date range in the summary.
					if(i==0){
						dFechaCredMin = cuentaVO[i].getFechaRep();
						dFechaCredMax = cuentaVO[i].getFechaRep();
					}else {
						if(cuentaVO[i].getFechaRep().before(dFechaCredMin)){
							dFechaCredMin = cuentaVO[i].getFechaRep();
						}
						if(cuentaVO[i].getFechaRep().after(dFechaCredMax)){
							dFechaCredMax = cuentaVO[i].getFechaRep();
						}
					}
					sbcuentas.append(cuentaVO[i].getClaveUnidadMonetaria());
					sbcuentas.append(" ");
					// Type and contract are joined with a hyphen, and both go through the mapper
					// as strings.
					sbcuentas.append(mapper.mapper("TCuen", cuentaVO[i].getTipoCta().toString(), true));
					sbcuentas.append("-");
					sbcuentas.append(mapper.mapper("TCont", cuentaVO[i].getCveContrato().toString(), true));
					sbcuentas.append(" ");						
					sbcuentas.append(cuentaVO[i].getNombreOtorgante() == null ? "" : cuentaVO[i].getNombreOtorgante());
					sbcuentas.append(" ");	
					if(cuentaVO[i].getFechaRep()!=null)
					{
						sbcuentas.append(formatoCtas.format(cuentaVO[i].getFechaRep()).toUpperCase());
						sbcuentas.append(" ");						
					}
					else
					{
						// A missing report date writes a form feed instead of a blank, unlike the
						// other date columns.
						sbcuentas.append("&#xc; ");
					}
					if(cuentaVO[i].getFechaApertura()!=null)
					{
						sbcuentas.append(formatoCtas.format(cuentaVO[i].getFechaApertura()).toUpperCase());
						sbcuentas.append(" ");						
					}
					else
					{
						sbcuentas.append(" ");
					}
					if(cuentaVO[i].getFechaUltCeros()!=null)
					{
						sbcuentas.append(formatoCtas.format(cuentaVO[i].getFechaUltCeros()).toUpperCase());
						sbcuentas.append(" ");						
					}
					else
					{
						sbcuentas.append(" ");
					}	
					if(cuentaVO[i].getFechaUltimoPago()!=null)
					{
						sbcuentas.append(formatoCtas.format(cuentaVO[i].getFechaUltimoPago()).toUpperCase());
						sbcuentas.append(" ");						
					}
					else
					{		
						sbcuentas.append(" ");
					}
					if(cuentaVO[i].getCveTipoResp()!=null)
					{
						sbcuentas.append(mapper.mapper("TResp", cuentaVO[i].getCveTipoResp().toString(), true));		
					}
					else
					{
						sbcuentas.append(" ");			
					}						

					// Any current payment status other than "01" or "UR" counts the account toward
					// ATR-ACTUAL.
					if(cuentaVO[i].getFormaPagos()!=null)
					{
						sbcuentas.append(cuentaVO[i].getFormaPagos());
						if(!cuentaVO[i].getFormaPagos().equals("01") && !cuentaVO[i].getFormaPagos().equals("UR")){
							iAtrAct++;
						}
					} 
					else
						sbcuentas.append(" ");

					sbcuentas.append(" &#xd;");
					// Each amount that is present is added to its running total and printed. A
					// null amount prints a blank and leaves the total unchanged.
					if(cuentaVO[i].getCreditoMaximo()!=null)
					{
						lCredMax+=cuentaVO[i].getCreditoMaximo();
						sbcuentas.append(cuentaVO[i].getCreditoMaximo());
						sbcuentas.append(" ");						
					}	
					else
						sbcuentas.append(" ");
					if(cuentaVO[i].getLimiteCredito()!=null)
					{
						lCredLim+= cuentaVO[i].getLimiteCredito();
						sbcuentas.append(cuentaVO[i].getLimiteCredito());
						sbcuentas.append(" ");						
					}	
					else
						sbcuentas.append(" ");
					if(cuentaVO[i].getSaldoActual()!=null)
					{
						lCredAct+=cuentaVO[i].getSaldoActual();
						sbcuentas.append(cuentaVO[i].getSaldoActual());
						sbcuentas.append(" ");						
					}	
					else
						sbcuentas.append(" ");
					if(cuentaVO[i].getSaldoVencido()!=null)
					{
						lCredVen+=cuentaVO[i].getSaldoVencido();
						sbcuentas.append(cuentaVO[i].getSaldoVencido());
						sbcuentas.append(" ");						
					}	
					else
						sbcuentas.append(" ");
					if(cuentaVO[i].getFrecPagos()!=null)
					{
						sbcuentas.append(mapper.mapper("FPago", cuentaVO[i].getFrecPagos(), true));					
					}
					else
						sbcuentas.append(" ");
					if(cuentaVO[i].getMontoPagar()!=null)
					{
						lCredPagos+= cuentaVO[i].getMontoPagar();
						sbcuentas.append(cuentaVO[i].getMontoPagar());
						sbcuentas.append(" ");						
					}
					else
						sbcuentas.append(" ");
					sbcuentas.append(" ");
					sbcuentas.append(" &#xd;");
					sbcuentas.append(" ");

					if(cuentaVO[i].getCveobservacion()!= null && cuentaVO[i].getCveobservacion().trim().length()>0)
					{
						sbcuentas.append(cuentaVO[i].getCveobservacion());
						sbcuentas.append(" ");						
					}
					else	
						sbcuentas.append(" ");
					// Historial de pagos limitado a 24 meses; con origen "1" se omite el primer caracter
					if(cuentaVO[i].getCveOrigen()!=null)
					{
						if(cuentaVO[i].getCveOrigen().equals("1"))
						{
							aux="";
							aux=cuentaVO[i].getFormaPagoHist().toString();
							if(aux.length()>1){
								aux=aux.substring(1, aux.length());
								if(aux.length()<=24)
								{
									sbcuentas.append(aux);
									historico = aux;
								}
								else
								{
									aux=aux.substring(0, 24);
									sbcuentas.append(aux);
									historico = aux;
								}
							}
						}
						else {	
							if(cuentaVO[i].getFormaPagoHist().toString().length()<=24){
								sbcuentas.append(cuentaVO[i].getFormaPagoHist().toString());
								historico = cuentaVO[i].getFormaPagoHist().toString() ;
							}else{
								aux = cuentaVO[i].getFormaPagoHist().toString().substring(0,24);
								sbcuentas.append(aux);
								historico = aux ;
							}
						}
					}else if(cuentaVO[i].getFormaPagoHist().toString().length()<=24){
						sbcuentas.append(cuentaVO[i].getFormaPagoHist().toString());
						historico = cuentaVO[i].getFormaPagoHist().toString() ;
					}else{
						aux = cuentaVO[i].getFormaPagoHist().toString().substring(0,24);
						sbcuentas.append(aux);
						historico = aux ;
					}

					// Removing every "1" and "U" leaves only other status characters; if any
					// remain, for example "11U12" becomes "2", the account counts toward ATR-HST.
					historico = historico.replaceAll("1","");
					historico = historico.replaceAll("U","");
					if(historico.length()>0){iAtrHist++;}

					// An account is counted as closed only when it has a closing date.
					if(cuentaVO[i].getFechaCierreCta()!=null){iCerradas++;}
					sbcuentas.append(" &#xd;");

				}catch(Exception ex)
				{
					ex.printStackTrace();

				}
			}
			if(consultaEfectuadaVO!=null){
				for(int i=0;i<consultaEfectuadaVO.length;i++)
				{				
					try
					{
						// Counts inquiries newer than the six-month cutoff; the comparison happens
						// before formatting, so it uses the raw registration date.
						if((consultaEfectuadaVO[i].getFechaRegistro()).after(dSeisM)){
							iSolSeis++;
						}
						sbsolicitud.append(formatoCons.format(consultaEfectuadaVO[i].getFechaRegistro()).toUpperCase());
						sbsolicitud.append(" ");

						sbsolicitud.append(consultaEfectuadaVO[i].getNombreOtorgante());
						sbsolicitud.append(" TIPO=");

						// A null or empty responsibility defaults to "I", and a null or empty
						// contract defaults to "CC".
						sbsolicitud.append(consultaEfectuadaVO[i].getCveTipoResp() == null ? "I" : consultaEfectuadaVO[i].getCveTipoResp().equals("")?"I": consultaEfectuadaVO[i].getCveTipoResp());
						sbsolicitud.append("-");
						sbsolicitud.append(consultaEfectuadaVO[i].getCveContrato() == null ? "CC" : consultaEfectuadaVO[i].getCveContrato().equals("")?"CC": consultaEfectuadaVO[i].getCveContrato());
						sbsolicitud.append(" &#xd;");

					}catch(Exception ex)
					{
						ex.printStackTrace();

					}
				}
			}
			sb.append("RESUMEN DEL ARCHIVO");
			sb.append(" &#xd;");
			// INV is the total number of inquiries (zero when the array is null), followed by
			// today's date; the INV-COB and COBS labels are written with no value.
			sb.append(" INV="+colocaDos(consultaEfectuadaVO == null ? 0 : consultaEfectuadaVO.length)+"-"+sFecha);

			sb.append(" INV-6MESES="+colocaDos(iSolSeis)+" INV-COB=");
			sb.append(" &#xd;");
			sb.append(" COBS=");

			// With a null account array the CUENTAS and amounts lines are left out entirely. With
			// an empty array they are printed with blank values.
			if(cuentaVO!=null)
			{
				if(cuentaVO.length>0){
					// The date range shows the earliest and latest report months found in the
					// account loop, and the amounts line shows the sums gathered there.
					sb.append(" CUENTAS="+colocaDos(cuentaVO.length)+"-"+formatoCtas.format(dFechaCredMin).toUpperCase() + ","+ formatoCtas.format(dFechaCredMax).toUpperCase() +" ATR-ACTUAL="+colocaDos(iAtrAct)+" ATR-HST="+colocaDos(iAtrHist)+" CERRADAS="+colocaDos(iCerradas));
					sb.append(" &#xd;");
					sb.append(" N$ MAX="+lCredMax+" LIMITE="+lCredLim+" ACT="+lCredAct+" VENCIDO="+lCredVen+" PAGOS="+lCredPagos);
				}	else
				{
					sb.append(" CUENTAS=");
					sb.append(" ATR-ACTUAL=");
					sb.append(" ATR-HST=");
					sb.append(" CERRADAS=");
					sb.append(" &#xd;");
					sb.append(" N$ MAX=");
					sb.append(" LIMITE="+" ACT="+" VENCIDO="+" PAGOS=");
				}			
			}
			sb.append(" &#xd;");
			sb.append(" &#xd;");
			sb.append("CUENTAS");
			sb.append(" &#xd;");
			// The account buffer always holds at least the column headers, so this section is
			// never empty even when there are no accounts.
			if (sbcuentas.length() > 0) 
				sb.append(sbcuentas.toString());
			sb.append(" &#xd;");
			sb.append("SOLICITUDES ");
			sb.append(" &#xd;");
			// Inquiry lines appear only if at least one inquiry was written; otherwise the
			// SOLICITUDES heading stands alone.
			if (sbsolicitud.length() > 0) {
				sb.append(sbsolicitud.toString());
			}

			sb.append(" &#xd;");
			sb.append("FIN DEL REPORTE DE "+solicitudPrincipal.getApellPaterno()+", "+solicitudPrincipal.getPrimerNombre()+" &#xd;");
			sb.append("");

			// The escaped CDATA closer matches the escaped opener, so the element content stays
			// plain text.
			sb.append("]]&gt;");
			sb.append("</ReporteImpreso>");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return sb;

	}

}
