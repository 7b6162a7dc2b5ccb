/*
 * Builds XML fragments as StringBuffer text from two value objects: an employment block from a
 * SolicitudVO and a report summary block from a ResumenVO. Each public method writes a fixed
 * sequence of elements. It always opens and closes every child element, and fills one only when
 * the source value passes that element's checks, so absent or out-of-range data yields an empty
 * element rather than a missing one. String values go through escaparXml before appending, while
 * dates and padded counts are appended as formatoFecha, colocaDos or colocaCuatro return them. The
 * methods share only the mapper field, which the employment builder alone uses for code lookups.
 * Neither method throws: exceptions are caught, printed, and the buffer built up to that point is
 * returned.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

public class ConvertidorFormatos {
	/**
	 * Lookup helper, called as mapper(category, value, true), that translates the state and
	 * currency codes in the employment block; a null result leaves the Estado or ClaveMoneda
	 * element empty.
	 */
	private Mapeador mapper;

	/**
	 * Replaces the five XML special characters with their entity references and copies every other
	 * character unchanged, e.g. Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. Returns null for null
	 * input, so every caller checks for null first, because appending a null String to a
	 * StringBuffer writes the text null.
	 */
	private static String escaparXml(String valor){
		if(valor == null){
			return null;
		}
		StringBuilder out = new StringBuilder(valor.length());
		for(int i = 0; i < valor.length(); i++){
			char c = valor.charAt(i);
			switch(c){
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Returns the Empleo block for the employment fields of solicitudVO, or an empty buffer when
	 * none of the tested fields is set. Elements are written in the fixed order B1 to B21, and
	 * each one is emitted even when empty. If an exception occurs midway, the partially built
	 * buffer is returned without its remaining closing tags.
	 */
	public StringBuffer respuestaEmpleoXMLbc(SolicitudVO solicitudVO){
		StringBuffer sb = new StringBuffer();
		// Holds the final company name text; one of the branches below always assigns it before it
		// is appended.
		StringBuffer patronEmpresa = null;
		// Scratch value reused for truncated text, mapper results and formatted dates; each use
		// assigns it again before appending.
		String aux = "";
		try{
			//se comprueba que se haya proporcionado por lo menos un campo para escribir la etiqueta < Empleo >
			if(solicitudVO.getDireccionEmp()==null&&solicitudVO.getColoniaEmp()==null&&solicitudVO.getDelegMunicEmp()==null&&
					solicitudVO.getCiudadEmp()==null&&solicitudVO.getEstadoEmp()==null&&solicitudVO.getCodigoEmp()==null&&
					solicitudVO.getNumTelefonoEmp()==null&&solicitudVO.getPuesto()==null&&solicitudVO.getFechaContratacion()==null&&
						solicitudVO.getCveUnidadMonetaria()==null&&solicitudVO.getSueldo()==null&&solicitudVO.getCveSalarioBase()==null&&
						solicitudVO.getCveEmpleado()==null&&solicitudVO.getFechaUltDia()==null&&solicitudVO.getNombreEmpresa()==null){
				// Only these fifteen getters are tested, so an object that carries only extension,
				// fax, report date, verification date or verification mode still produces nothing.
				// An empty string counts as provided and does open the block.
				return new StringBuffer();
			}else{
			//inicia apertura de <Empleo>
			sb.append("<Empleo>");
				//CAMPO B1
				//inicia el elemento < NombreEmpresa >
				sb.append("<NombreEmpresa>");
					// NombreEmpresa is the only element here that is never empty. Null or empty
					// names become NO PROPORCIONADO, and names of 40 or more characters keep their
					// first 40, e.g. a 45-character name is cut to 40 while a 40-character one
					// passes whole.
					if(solicitudVO.getNombreEmpresa()!=null){
						if(solicitudVO.getNombreEmpresa().length()<=0){
							patronEmpresa = new StringBuffer("NO PROPORCIONADO");
						}else if(solicitudVO.getNombreEmpresa().length()>=40){
							patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa().substring(0,40));
						}else{
							patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa());
						}
					}else{
						patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					}
					sb.append(escaparXml(patronEmpresa.toString()));
				//termina el elemento < NombreEmpresa					
				sb.append("</NombreEmpresa>");
				//CAMPO B2
				//inicia el elemento < Direccion1 >
				sb.append("<Direccion1>");
					// A null or empty address leaves Direccion1 empty; an address longer than 40
					// characters keeps only its first 40.
					if(solicitudVO.getDireccionEmp()!=null&&solicitudVO.getDireccionEmp().length()>0){
						if(solicitudVO.getDireccionEmp().length() > 40){
							aux = solicitudVO.getDireccionEmp().substring(0, 40);
							sb.append(escaparXml(aux));
						}else{
							aux = solicitudVO.getDireccionEmp();
							sb.append(escaparXml(aux));
						}
					}
				//termina el elemento < Direccion1 / >
				sb.append("</Direccion1>");
				//CAMPO B3
				//aqui se escribe el elemento vacio < Direccion2 />
				sb.append("<Direccion2>");
				// Direccion2 is always written empty because only one address line is taken from
				// the request.
				sb.append("</Direccion2>");
				//CAMPO B4
				//inicia el elemento < ColoniaPoblacion >
				sb.append("<ColoniaPoblacion>");
					// Colonia, municipality and city are copied whole, with no length limit,
					// unlike the company name and address.
					if(solicitudVO.getColoniaEmp() != null){
						sb.append(escaparXml(solicitudVO.getColoniaEmp()));
					}
				//termina el elemento < ColoniaPoblacion / >
				sb.append("</ColoniaPoblacion>");
				//CAMPO B5
				//inicia el elemento < DelegacionMunicipio >
				sb.append("<DelegacionMunicipio>");
					if(solicitudVO.getDelegMunicEmp()!=null){
						sb.append(escaparXml(solicitudVO.getDelegMunicEmp()));
					}
				//termina el elemento < DelegacionMunicipio / >
				sb.append("</DelegacionMunicipio>");
				//CAMPO B6
				//inicia el elemento < Ciudad >
				sb.append("<Ciudad>");
					if(solicitudVO.getCiudadEmp()!=null){
						sb.append(escaparXml(solicitudVO.getCiudadEmp()));
					}
				//termina el elemento < Ciudad / >
				sb.append("</Ciudad>");
				//CAMPO B7
				//inicia el elemento < Estado >
				sb.append("<Estado>");
					if( solicitudVO.getEstadoEmp() != null){
						// The state code is translated through mapper with category Edo, and the
						// raw code itself is never written, so an unmapped code leaves the element
						// empty.
						aux = mapper.mapper("Edo", solicitudVO.getEstadoEmp(), true);
						if(aux!=null){
							sb.append(escaparXml(aux));
						}
					}
				//termina el elemento < Estado />
				sb.append("</Estado>");
				//CAMPO B8
				//inicia el elemento < CP >
				sb.append("<CP>");
					if(solicitudVO.getCodigoEmp()!=null){
						// Together with the next check, this accepts exactly five characters with
						// no leading or trailing whitespace: 01234 passes, while " 1234" (trims to
						// 4) and "01234 " (raw length 6) are both dropped.
						if(solicitudVO.getCodigoEmp().trim().length() == 5){
							if(solicitudVO.getCodigoEmp().length() == 5	){
								sb.append(escaparXml(solicitudVO.getCodigoEmp()));
							}
						}
					}
				//termina el elemento < CP />
				sb.append("</CP>");
				//CAMPO B9
				//inicia el elemento < NumeroTelefono >
				sb.append("<NumeroTelefono>");
					// Phone, extension and fax are written only when non-empty; their content and
					// length are not checked.
					if(solicitudVO.getNumTelefonoEmp()!=null){
						if(solicitudVO.getNumTelefonoEmp().length() > 0){
							sb.append(escaparXml(solicitudVO.getNumTelefonoEmp()));
						}
					}
				//termina el elemento < NumeroTelefono />
				sb.append("</NumeroTelefono>");
				//CAMPO B10
				//inicia el elemento < Extension >
				sb.append("<Extension>");
					if(solicitudVO.getNumExtensionEmp()!=null){
						if(solicitudVO.getNumExtensionEmp().length() > 0){
							sb.append(escaparXml(solicitudVO.getNumExtensionEmp()));
						}
					}
				//termina el elemento < Extension / >
				sb.append("</Extension>");
				//CAMPO B11
				//inicia el elemento < Fax />
				sb.append("<Fax>");
					if(solicitudVO.getNumFaxEmp()!=null){
						if(solicitudVO.getNumFaxEmp().length() > 0 ){
							sb.append(escaparXml(solicitudVO.getNumFaxEmp()));
						}
					}
				//termina el elemento < Fax / >
				sb.append("</Fax>");
				//CAMPO B12
				//inicia el elemento < Cargo />
				sb.append("<Cargo>");
					if(solicitudVO.getPuesto()!=null&&solicitudVO.getPuesto().length()>0){
						sb.append(escaparXml(solicitudVO.getPuesto()));					
					}
				//termina el elemento < Cargo />
				sb.append("</Cargo>");
				//CAMPO B13
				//inicia el elemento < FechaContratacion />
				sb.append("<FechaContratacion>");
					if(solicitudVO.getFechaContratacion()!=null){
						// The formatoFecha result is appended as is, without escaping, unlike the
						// text fields; the same holds for every date below.
						aux = formatoFecha(solicitudVO.getFechaContratacion()).toString();
						sb.append(aux);
					}
				//termina el elemento < FechaContratacion / >
				sb.append("</FechaContratacion>");
				//CAMPO B14
				//inicia el elemento < ClaveMoneda / >
				sb.append("<ClaveMoneda>");
					if(solicitudVO.getCveUnidadMonetaria() != null){
						// The currency code goes through mapper with category Nac and, like
						// Estado, writes nothing when the lookup returns null.
						aux = mapper.mapper("Nac", solicitudVO.getCveUnidadMonetaria(), true);
						if(aux!=null){
							sb.append(escaparXml(aux));
						}
					}
				//termina el elemento < ClaveMoneda / >
				sb.append("</ClaveMoneda>");
				//CAMPO B15
				//inicia el elemento < Salario / >
				sb.append("<Salario>");
					if(solicitudVO.getSueldo()!=null){
						// The salary is turned into text by String.valueOf and then escaped; no
						// range or format check applies here.
						sb.append(escaparXml(String.valueOf(solicitudVO.getSueldo())));
					}
				//termina el elemento < Salario / >
				sb.append("</Salario>");
				//CAMPO B16
				//inicia el elemento < BaseSalarial / >
				sb.append("<BaseSalarial>");
					if(solicitudVO.getCveSalarioBase()!=null&&solicitudVO.getCveSalarioBase().length()>0){
						sb.append(escaparXml(solicitudVO.getCveSalarioBase().toString()));
					}				
				//termina el elemento < BaseSalarial / >
				sb.append("</BaseSalarial>");
				//CAMPO B17
				//inicia el elemento < NumeroEmpleado >
				sb.append("<NumeroEmpleado>");
					if(solicitudVO.getCveEmpleado()!=null&&solicitudVO.getCveEmpleado().length()>0){
						sb.append(escaparXml(solicitudVO.getCveEmpleado()));
					}
				//termina el elemento < NumeroEmpleado />
				sb.append("</NumeroEmpleado>");
				//CAMPO B18
				//inicia el elemento < FechaUltimoDiaEmpleo />
				sb.append("<FechaUltimoDiaEmpleo>");
					if(solicitudVO.getFechaUltDia()!=null){
						aux = formatoFecha(solicitudVO.getFechaUltDia()).toString();
						sb.append(aux);
					}
				//termina el elemento < FechaUltimoDiaEmpleo / >
				sb.append("</FechaUltimoDiaEmpleo>");
				//CAMPO B19
				//inicia el elemento < FechaReportoEmpleo />
				sb.append("<FechaReportoEmpleo>");
					// FechaReportoEmpleo, FechaVerificacionEmpleo and ModoVerificacion are filled
					// whenever present, even though the emptiness test at the top ignores them.
					if(solicitudVO.getFechaRegistroEmp()!=null){
						aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
							sb.append(aux);
					}
				//termina el elemento < FechaReportoEmpleo / >
				sb.append("</FechaReportoEmpleo>");
				//CAMPO B20
				//inicia el elemento < FechaVerificacionEmpleo />
				sb.append("<FechaVerificacionEmpleo>");
					if(solicitudVO.getFechaVerifEmp()!=null){
						aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
							sb.append(aux);
					}
				//terminar el elemento < FechaVerificacionEmpleo / >
				sb.append("</FechaVerificacionEmpleo>");
				//CAMPO B21
				//Inicia el elemento < ModoVerificacion / >
				sb.append("<ModoVerificacion>");
				if(solicitudVO.getModoVerificacion()!=null){
						sb.append(escaparXml(String.valueOf(solicitudVO.getModoVerificacion())));
					}
				//Terminar el elemento </ ModoVerificacion >
				sb.append("</ModoVerificacion>");
				//termina apertura de <Empleo />
			sb.append("</Empleo>");
			}//fin del else de la comprobacion de algun valor en el documento de empleo
		}catch(Exception e){
			// The exception is only printed, so the caller gets whatever was appended so far and
			// has no signal that the block is incomplete.
			e.printStackTrace();
		}
		return sb;
	}


	/**
	 * Returns the ResumenReporte block for resumenVO, always opening the element. Counts are
	 * range-checked and padded, with 0 to 99 going through colocaDos and 0 to 9999 through
	 * colocaCuatro, while amounts of 0 to 999999999 are appended as plain numbers. A value outside
	 * its range, such as -1, leaves the element empty instead of failing.
	 */
	public StringBuffer respuestaResumenXMLbc(ResumenVO resumenVO){
		StringBuffer sb = new StringBuffer();
		String aux = "";
		try{
			//inicia apertura de <ResumenReporte>
			sb.append("<ResumenReporte>");
				//inicia el elemento < FechaIngresoBD >
				sb.append("<FechaIngresoBD>");
					// Dates are written only when non-null, straight from formatoFecha and without
					// escaping.
					if(resumenVO.getFechaIngreso() != null ){
						aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
							sb.append(aux);
					}
				//termina el elemento </ FechaIngresoBD >
				sb.append("</FechaIngresoBD>");
				//inicia el elemento < NumeroMOP7 />
				sb.append("<NumeroMOP7>");
					// Each MOP count from 7 down to 0, and UR, accepts 0 to 99 only, e.g. 5 is
					// passed to colocaDos while 100 or -1 produces an empty element.
					if(resumenVO.getNMOP7act()>= 0 && resumenVO.getNMOP7act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP7act()));
					}
				//termina el elemento </ NumeroMOP7 />
				sb.append("</NumeroMOP7>");
				//inicia el elemento < NumeroMOP6 />
				sb.append("<NumeroMOP6>");
					if(resumenVO.getNMOP6act() >= 0 && resumenVO.getNMOP6act()<= 99){
						sb.append(colocaDos(resumenVO.getNMOP6act()));
					}
				//termina el elemento </ NumeroMOP6 />
				sb.append("</NumeroMOP6>");
				//inicia el elemento </ NumeroMOP5 />
				sb.append("<NumeroMOP5>");
					if(resumenVO.getNMOP5act()>= 0 && resumenVO.getNMOP5act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP5act()));
					}
				//termina el elemento </ NumeroMOP5 />
				sb.append("</NumeroMOP5>");
				//inicia el elemento </ NumeroMOP4 />
				sb.append("<NumeroMOP4>");
					if(resumenVO.getNMOP4act()>= 0 && resumenVO.getNMOP4act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP4act()));
					}
				//termina el elemento </ NumeroMOP4 />
				sb.append("</NumeroMOP4>");
				//inicia el elemento </ NumeroMOP3 />
				sb.append("<NumeroMOP3>");
					if(resumenVO.getNMOP3act() >= 0 && resumenVO.getNMOP3act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP3act()));
					}
				//termina el elemento </ NumeroMOP3 />
				sb.append("</NumeroMOP3>");
				//inicia el elemento </ NumeroMOP2 />
				sb.append("<NumeroMOP2>");
					if(resumenVO.getNMOP2act()>= 0 && resumenVO.getNMOP2act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP2act()));
					}
				//termina el elemento </ NumeroMOP2 />
				sb.append("</NumeroMOP2>");
				//inicia el elemento </ NumeroMOP1 />
				sb.append("<NumeroMOP1>");
					if(resumenVO.getNMOP1act()>= 0 && resumenVO.getNMOP1act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP1act()));
					}
				//termina el elemento </ NumeroMOP1 />
				sb.append("</NumeroMOP1>");
				//inicia el elemento </ NumeroMOP0 />
				sb.append("<NumeroMOP0>");
					if(resumenVO.getNMOP0act()>= 0 && resumenVO.getNMOP0act() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP0act()));
					}
				//termina el elemento </ NumeroMOP0 />
				sb.append("</NumeroMOP0>");
				//inicia el elemento </ NumeroMOPUR >
				sb.append("<NumeroMOPUR>");
					if(resumenVO.getNMOPURact() >= 0 && resumenVO.getNMOPURact() <= 99){
						sb.append(colocaDos(resumenVO.getNMOPURact()));
					}
				//termina el elemento </ NumeroMOPUR />
				sb.append("</NumeroMOPUR>");
				//inicia el elemento </ NumeroCuentas />
				sb.append("<NumeroCuentas>");
					// Account counts allow four digits, 0 to 9999, and use colocaCuatro.
					if(resumenVO.getNCuentas() >= 0 && resumenVO.getNCuentas() <= 9999){
						sb.append(colocaCuatro(resumenVO.getNCuentas()));
					}
				//termina el elemento </ NumeroCuentas />
				sb.append("</NumeroCuentas>");
				//inicia el elemento </ CuentasPagosFijosHipotecas />
				sb.append("<CuentasPagosFijosHipotecas>");
					if(resumenVO.getNCuentasPFH() >= 0 && resumenVO.getNCuentasPFH() <= 9999){
						sb.append(colocaCuatro(resumenVO.getNCuentasPFH()));
					}
				//termina el elemento </ CuentasPagosFijosHipotecas />
				sb.append("</CuentasPagosFijosHipotecas>");
				//inicia el elemento </ CuentasRevolventesAbiertas />
				sb.append("<CuentasRevolventesAbiertas>");
					if(resumenVO.getNCuentasRA() >= 0 && resumenVO.getNCuentasRA() <= 9999){
						sb.append(colocaCuatro(resumenVO.getNCuentasRA()));
					}
				//termina el elemento </ CuentasRevolventesAbiertas />
				sb.append("</CuentasRevolventesAbiertas>");
				//inicia el elemento </ CuentasCerradas />
				sb.append("<CuentasCerradas>");
					if(resumenVO.getNCuentasC() >= 0 && resumenVO.getNCuentasC() <= 9999){
						sb.append(colocaCuatro(resumenVO.getNCuentasC()));
					}
				//termina el elemento </ CuentasCerradas />
				sb.append("</CuentasCerradas>");
				//inicia el elemento </ CuentasNegativasActuales />
				sb.append("<CuentasNegativasActuales>");
					if(resumenVO.getNCuentasNA() >= 0 && resumenVO.getNCuentasNA() <= 9999){
						sb.append(colocaCuatro( resumenVO.getNCuentasNA()));
					}
				//termina el elemento </ CuentasNegativasActuales />
				sb.append("</CuentasNegativasActuales>");
				//inicia el elemento </ CuentasClavesHistoriaNegativa >
				sb.append("<CuentasClavesHistoriaNegativa>");
					if(resumenVO.getNCuentasCHN() >= 0 && resumenVO.getNCuentasCHN() <= 9999){
						sb.append(colocaCuatro(resumenVO.getNCuentasCHN()));
					}
				//termina el elemento </ CuentasClavesHistoriaNegativa />
				sb.append("</CuentasClavesHistoriaNegativa>");
				//inicia el elemento </ CuentasDisputa />
				sb.append("<CuentasDisputa>");
					// Unlike the other account counts, disputed accounts use the two-digit range
					// and colocaDos, so 150 disputes would leave the element empty.
					if(resumenVO.getNCuentasD() >= 0 && resumenVO.getNCuentasD() <= 99){
						sb.append(colocaDos(resumenVO.getNCuentasD()));
					}
				//termina el elemento </ CuentasDisputa />
				sb.append("</CuentasDisputa>");
				//inicia el elemento </ NumeroSolicitudesUltimos6Meses />
				sb.append("<NumeroSolicitudesUltimos6Meses>");
					if(resumenVO.getNSolicitudesU6M() >= 0 && resumenVO.getNSolicitudesU6M() <= 99){
						sb.append(colocaDos(resumenVO.getNSolicitudesU6M()));
					}
				//termina el elemento </ NumeroSolicitudesUltimos6Meses />
				sb.append("</NumeroSolicitudesUltimos6Meses>");
				//inicia el elemento </ NuevaDireccionReportadaUltimos60Dias >
				sb.append("<NuevaDireccionReportadaUltimos60Dias>");
					// The new-address flag is written only when it is exactly one character long;
					// any other length leaves the element empty.
					if(resumenVO.getIdNuevaDireccionU60D().length() == 1){
						sb.append(escaparXml(resumenVO.getIdNuevaDireccionU60D()));
					}
				//termina el elemento </ NuevaDireccionReportadaUltimos60Dias />
				sb.append("</NuevaDireccionReportadaUltimos60Dias>");
				//inicia el elemento </ MensajesAlerta  />
				sb.append("<MensajesAlerta>");
					// The alert message is written only when it is exactly five characters long.
					if(resumenVO.getMensajeAlerta().length() == 5){
						sb.append(escaparXml(resumenVO.getMensajeAlerta()));
					}
				//termina el elemento </ MensajesAlerta />
				sb.append("</MensajesAlerta>");
				//inicia el elemento </ ExistenciaDeclaracionesConsumidor />
				sb.append("<ExistenciaDeclaracionesConsumidor>");
					// Three outcomes: null writes the default N, a one-character value is written
					// escaped, and any other length leaves the element empty.
					if(resumenVO.getIdExisDeclaraciones()!= null){
						if(resumenVO.getIdExisDeclaraciones().length() == 1){
							sb.append(escaparXml(resumenVO.getIdExisDeclaraciones()));
						}
					}else{
						sb.append("N");
					}
				//termina el elemento </ ExistenciaDeclaracionesConsumidor />
				sb.append("</ExistenciaDeclaracionesConsumidor>");
				//inicia el elemento </ TipoMoneda />
				sb.append("<TipoMoneda>");
					// The currency type is the constant MX for every summary, regardless of
					// resumenVO.
					sb.append("MX");
				//termina el elemento </ TipoMoneda />
				sb.append("</TipoMoneda>");
				//CREDITOS REVOLVENTES
				//inicia el elemento </ TotalCreditosMaximosRevolventes />
				sb.append("<TotalCreditosMaximosRevolventes>");
					// Amount totals are checked against 0 to 999999999 and appended as the raw
					// number, with no padding.
					if(resumenVO.getTCreditoMaximo() >= 0 && resumenVO.getTCreditoMaximo() <= 999999999){
						sb.append(resumenVO.getTCreditoMaximo());
					}
				//termina el elemento </ TotalCreditosMaximosRevolventes />
				sb.append("</TotalCreditosMaximosRevolventes>");
				//inicia el elemento </ TotalLimitesCreditoRevolventes />
				sb.append("<TotalLimitesCreditoRevolventes>");
					if(resumenVO.getTLimiteCreditoCRyA() >= 0 && resumenVO.getTLimiteCreditoCRyA() <= 999999999){
						sb.append(resumenVO.getTLimiteCreditoCRyA());
					}							
				//termina el elemento </ TotalLimitesCreditoRevolventes />
				sb.append("</TotalLimitesCreditoRevolventes>");
				//inicia el elemento </ TotalSaldosActualesRevolventes />
				sb.append("<TotalSaldosActualesRevolventes>");
					if(resumenVO.getTSaldosActualesCRyA() >= 0 && resumenVO.getTSaldosActualesCRyA() <= 999999999){
						// Current balances get a trailing plus sign, e.g. 1500 is written as
						// 1500+; overdue balances and payments do not.
						sb.append(resumenVO.getTSaldosActualesCRyA()+ "+");
					}
				//termina el elemento </ TotalSaldosActualesRevolventes /> 
				sb.append("</TotalSaldosActualesRevolventes>");
				//inicia el elemento </ TotalSaldosVencidosRevolventes />
				sb.append("<TotalSaldosVencidosRevolventes>");
					if(resumenVO.getTSaldosVencidosCRyA() >= 0 && resumenVO.getTSaldosVencidosCRyA() <= 999999999){
						sb.append(resumenVO.getTSaldosVencidosCRyA());
					}
				//termina el elemento </ TotalSaldosVencidosRevolventes /> 
				sb.append("</TotalSaldosVencidosRevolventes>");
				//inicia el elemento </ TotalPagosRevolventes />
				sb.append("<TotalPagosRevolventes>");
					if(resumenVO.getTPagosCRyA() >= 0 && resumenVO.getTPagosCRyA() <= 999999999){
						sb.append(resumenVO.getTPagosCRyA());
					}
				//termina el elemento </ TotalPagosRevolventes /> 
				sb.append("</TotalPagosRevolventes>");
				//inicia el elemento </ PctLimiteCreditoUtilizadosRevolventes />
				sb.append("<PctLimiteCreditoUtilizadosRevolventes>");
					// The percentage of limit used allows up to three digits, 0 to 999, so values
					// above 100 are still written.
					if(resumenVO.getPLimiteCreditoUsado() >= 0 && resumenVO.getPLimiteCreditoUsado() <= 999){
						sb.append(resumenVO.getPLimiteCreditoUsado());
					}
				//termina el elemento </ PctLimiteCreditoUtilizadosRevolventes />
				sb.append("</PctLimiteCreditoUtilizadosRevolventes>");
				//CREDITOS PAGOS FIJOS E HIPOTECARIOS
				//inicia el elemento </ TotalCreditosMaximosPagosFijos />
				sb.append("<TotalCreditosMaximosPagosFijos>");
					if(resumenVO.getTCreditosMaximosCuentasPFyH() >= 0 && resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999){ 
						sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
					}
				//termina el elemento </ TotalCreditosMaximosPagosFijos /> 
				sb.append("</TotalCreditosMaximosPagosFijos>");
				//inicia el elemento </ TotalSaldosActualesPagosFijos />
				sb.append("<TotalSaldosActualesPagosFijos>");
					if(resumenVO.getTSaldosActualesCPFyH()>= 0 && resumenVO.getTSaldosActualesCPFyH()<= 999999999){
						// Same plus-sign suffix as the revolving current balance, e.g. 0 becomes
						// 0+.
						sb.append(resumenVO.getTSaldosActualesCPFyH() + "+");
					}
				//termina el elemento </ TotalSaldosActualesPagosFijos />
				sb.append("</TotalSaldosActualesPagosFijos>");
				//inicia el elemento </ TotalSaldosVencidosPagosFijos />
				sb.append("<TotalSaldosVencidosPagosFijos>");
					if(resumenVO.getTSaldosVencidosCPFyH() >= 0 && resumenVO.getTSaldosVencidosCPFyH() <= 999999999){
						sb.append(resumenVO.getTSaldosVencidosCPFyH());
					}
				//termina el elemento </ TotalSaldosVencidosPagosFijos /> 
				sb.append("</TotalSaldosVencidosPagosFijos>");
				//inicia el elemento </ TotalPagosPagosFijos />
				sb.append("<TotalPagosPagosFijos>");
					if(resumenVO.getITotalPagosCPFyH() >= 0 && resumenVO.getITotalPagosCPFyH() <= 999999999){
						sb.append(resumenVO.getITotalPagosCPFyH());
					}
				//termina el elemento </ TotalPagosPagosFijos /> 
				sb.append("</TotalPagosPagosFijos>");
				//inicia el elemento </ NumeroMOP96 />
				sb.append("<NumeroMOP96>");
					// The MOP 96, 97 and 99 counts follow the same 0 to 99 rule as the MOP 0 to 7
					// counts.
					if(resumenVO.getNMOP96() >= 0 && resumenVO.getNMOP96() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP96()));
					}
				//termina el elemento </ NumeroMOP96 /> 
				sb.append("</NumeroMOP96>");
				//inicia el elemento </ NumeroMOP97 />
				sb.append("<NumeroMOP97>");
					if(resumenVO.getNMOP97() >= 0 && resumenVO.getNMOP97() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP97()));
					}					
				//termina el elemento </ NumeroMOP97 /> 
				sb.append("</NumeroMOP97>");
				//inicia el elemento  </ NumeroMOP99 />
				sb.append("<NumeroMOP99>");
					if(resumenVO.getNMOP99() >= 0 && resumenVO.getNMOP99() <= 99){
						sb.append(colocaDos(resumenVO.getNMOP99()));
					}
				//termina el elemento </ NumeroMOP99 /> 
				sb.append("</NumeroMOP99>");
				//inicia el elemento  </ FechaAperturaCuentaMasAntigua />
				sb.append("<FechaAperturaCuentaMasAntigua>");
					if(resumenVO.getFechaApAntigua() != null){
						aux = formatoFecha(resumenVO.getFechaApAntigua()).toString();
							sb.append(aux);
					}
				//termina el elemento </ FechaAperturaCuentaMasAntigua /> 
				sb.append("</FechaAperturaCuentaMasAntigua>");
				//inicia el elemento  </ FechaAperturaCuentaMasReciente />
				sb.append("<FechaAperturaCuentaMasReciente>");
					if(resumenVO.getFechaApReciente() != null){
						aux = formatoFecha(resumenVO.getFechaApReciente()).toString();
							sb.append(aux);
					}
				//termina el elemento </ FechaAperturaCuentaMasReciente /> 
				sb.append("</FechaAperturaCuentaMasReciente>");
				//inicia el elemento  </ TotalSolicitudesReporte />
				sb.append("<TotalSolicitudesReporte>");
					if( resumenVO.getNtSolicitudes()>= 0 && resumenVO.getNtSolicitudes() <= 99){
						sb.append(colocaDos(resumenVO.getNtSolicitudes()));
					}
				//termina el elemento </ TotalSolicitudesReporte /> 
				sb.append("</TotalSolicitudesReporte>");
				//inicia el elemento  </ FechaSolicitudReporteMasReciente />
				sb.append("<FechaSolicitudReporteMasReciente>");
					if( resumenVO.getFechaRecienteSolRep() != null){
						aux = formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
							sb.append(aux);
					}
				//termina el elemento </ FechaSolicitudReporteMasReciente /> 
				sb.append("</FechaSolicitudReporteMasReciente>");
				//inicia el elemento  </ NumeroTotalCuentasDespachoCobranza />
				sb.append("<NumeroTotalCuentasDespachoCobranza>");
					if( resumenVO.getNtCuentasDespCobranza() >= 0 && resumenVO.getNtCuentasDespCobranza() <= 99){
						sb.append(colocaDos(resumenVO.getNtCuentasDespCobranza()));
					}
				//termina el elemento </ NumeroTotalCuentasDespachoCobranza /> 
				sb.append("</NumeroTotalCuentasDespachoCobranza>");
				//inicia el elemento  </ FechaAperturaCuentaMasRecienteDespachoCobranza />
				sb.append("<FechaAperturaCuentaMasRecienteDespachoCobranza>");
					if( resumenVO.getFechaAbrirDespacho() != null){
						aux = formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
							sb.append(aux);
					}else{
							// Only this date falls back to eight zeros when null; every other date
							// element in the summary is left empty instead.
							sb.append("00000000");
						}
				//termina el elemento </ FechaAperturaCuentaMasRecienteDespachoCobranza /> 
				sb.append("</FechaAperturaCuentaMasRecienteDespachoCobranza>");
				//inicia el elemento  </ NumeroTotalSolicitudesDespachosCobranza />
				sb.append("<NumeroTotalSolicitudesDespachosCobranza>");
					if( resumenVO.getNSoLDespacho()>=0 && resumenVO.getNSoLDespacho() <= 99){
						sb.append(colocaDos(resumenVO.getNSoLDespacho()));
					}
				//termina el elemento </ NumeroTotalSolicitudesDespachosCobranza /> 
				sb.append("</NumeroTotalSolicitudesDespachosCobranza>");
				//inicia el elemento  </ FechaSolicitudMasRecienteDespachoCobranza />
				sb.append("<FechaSolicitudMasRecienteDespachoCobranza>");
					if( resumenVO.getFechaSoLDespacho() != null){
						aux = formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
							sb.append(aux);
					}
				//termina el elemento </ FechaSolicitudMasRecienteDespachoCobranza /> 
				sb.append("</FechaSolicitudMasRecienteDespachoCobranza>");
			//inicia cierre de </ResumenReporte >
			sb.append("</ResumenReporte>");
		}catch(Exception e){
			// As in the employment builder, the trace is printed and the partial buffer is
			// returned, possibly without the closing ResumenReporte tag.
			e.printStackTrace();
		}
		return sb;
	}

}
