package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsDetalleDomiVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;
import java.util.List;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	private static Logger	logger		= Logger.getLogger("formatos.ConvertidorFormatos.class");
	private boolean			bCambioCDMX	= false;

	private StringBuffer xmlNombre(SolicitudVO solicitudVO) throws Exception {

		StringBuffer sb = new StringBuffer();
		String aux = null;
		sb.append("<Nombre>");
		try{
			sb.append("<ApellidoPaterno>");
			if (solicitudVO.getApellPaterno() != null)
				sb.append(solicitudVO.getApellPaterno());
			sb.append("</ApellidoPaterno>");
			
			sb.append("<ApellidoMaterno>");
			if (solicitudVO.getApellMaterno() != null)
				sb.append(solicitudVO.getApellMaterno());
			sb.append("</ApellidoMaterno>");

			sb.append("<ApellidoAdicional>");
			if (solicitudVO.getApellAdicional() != null)
				sb.append(solicitudVO.getApellAdicional());
			sb.append("</ApellidoAdicional>");
			
			sb.append("<Nombres>");
			sb.append(solicitudVO.getPrimerNombre());
			if (solicitudVO.getSegundoNombre() != null){
				sb.append(" ");
				sb.append(solicitudVO.getSegundoNombre());

			}
			sb.append("</Nombres>");
			
			sb.append("<FechaNacimiento>");
			if (solicitudVO.getFechaNac() != null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaNac());
				sb.append(aux);
			}
			sb.append("</FechaNacimiento>");
			
			sb.append("<RFC>");
			if (solicitudVO.getRfc() != null)
				sb.append(solicitudVO.getRfc());
			sb.append("</RFC>");

			sb.append("<CURP>");
			if (solicitudVO.getCurp() != null && solicitudVO.getCurp().trim().length() > 0)
				sb.append(solicitudVO.getCurp().trim());
			sb.append("</CURP>");
			
			sb.append("<Nacionalidad>");
			if (solicitudVO.getNac() != null) {
				sb.append(solicitudVO.getNac().toString());
			}
			sb.append("</Nacionalidad>");

			sb.append("<Residencia>");
			if (solicitudVO.getCveRes()>0 && solicitudVO.getCveRes()<=5){
				sb.append(solicitudVO.getCveRes());
			}	
			sb.append("</Residencia>");
			
			sb.append("<EstadoCivil>");
			if (solicitudVO.getEdoCivil() != null) 
				sb.append(solicitudVO.getEdoCivil().toString());
			sb.append("</EstadoCivil>");
			
			sb.append("<Sexo>");
			if (solicitudVO.getSexo() != null)
				sb.append(solicitudVO.getSexo().toString());
			sb.append("</Sexo>");

			sb.append("<ClaveElectorIFE>");
			if(solicitudVO.getCveIfe()!=null)
				sb.append(solicitudVO.getCveIfe());
			sb.append("</ClaveElectorIFE>");
			
			sb.append("<NumeroDependientes>");
			aux = solicitudVO.getNumDependientes()+"";
			if(aux!=null)
				sb.append(solicitudVO.getNumDependientes());
			sb.append("</NumeroDependientes>");
			
			sb.append("<FechaDefuncion>");
			if (solicitudVO.getFechaDefuncion() != null) {
				aux =  Util.sConvierteFecha(solicitudVO.getFechaDefuncion());
				sb.append(aux);
			}			
			sb.append("</FechaDefuncion>");
			
		} catch (Exception e) {
			logger.error((new Date()).toString()+"ConvertidorFormatos::xmlNombre::e::"+e.toString());
			throw e;
		}
		sb.append("</Nombre>");
		return sb;
	}

	private StringBuffer xmlDireccion(SolicitudVO solicitudVO, List<ConsDetalleDomiVO> listDetDom) throws Exception {

		StringBuffer sb = new StringBuffer();
		sb.append("<Domicilio>");
		String aux = null;
		try{
			
			sb.append("<Direccion>");
			if (solicitudVO.getDireccion() != null)
				sb.append(solicitudVO.getDireccion());
			sb.append("</Direccion>");
			
			sb.append("<ColoniaPoblacion>");
			if (solicitudVO.getColonia() != null)
				sb.append(solicitudVO.getColonia());
			sb.append("</ColoniaPoblacion>");

			sb.append("<DelegacionMunicipio>");
			if (solicitudVO.getDelegMunic() != null)
				sb.append(solicitudVO.getDelegMunic());
			sb.append("</DelegacionMunicipio>");

			sb.append("<Ciudad>");
			if (solicitudVO.getCiudad() != null)
				sb.append(solicitudVO.getCiudad());
			sb.append("</Ciudad>");
			
			sb.append("<Estado>");
			if (solicitudVO.getEstado() != null) 
				if (bCambioCDMX && solicitudVO.getEstado().toString().equals("DF"))
					sb.append("CDMX");
				else
					sb.append(solicitudVO.getEstado().toString());
			sb.append("</Estado>");

			sb.append("<CP>");
			if (solicitudVO.getCodigo()!=null){
				if(solicitudVO.getCodigo().length() == 5){
					sb.append(solicitudVO.getCodigo());	
				}
			}			
			sb.append("</CP>");
			
			sb.append("<FechaResidencia>");
			if (solicitudVO.getFechaResidencia() != null) {
				aux =  Util.sConvierteFecha(solicitudVO.getFechaResidencia());
				sb.append(aux);
			} else if (solicitudVO.getFechaReporteDomicilio() != null) {
				aux =  Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				sb.append(aux);				
			}
			sb.append("</FechaResidencia>");
			
			sb.append("<NumeroTelefono>");
			if (solicitudVO.getNumTelefono() != null)
				sb.append(solicitudVO.getNumTelefono());
			sb.append("</NumeroTelefono>");
			
			sb.append("<TipoDomicilio>");
			if (solicitudVO.getTipoDomicilio() != null)
				sb.append(solicitudVO.getTipoDomicilio().toString());
			sb.append("</TipoDomicilio>");
			
			sb.append("<TipoAsentamiento>");
			if (solicitudVO.getTipoAsent() != null)
				sb.append(solicitudVO.getTipoAsent().toString());
			sb.append("</TipoAsentamiento>");
			
			sb.append("<FechaRegistroDomicilio>");
			if (solicitudVO.getFechaReporteDomicilio() != null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				sb.append(aux);
			}
			sb.append("</FechaRegistroDomicilio>");
						
			if (listDetDom != null){
				boolean apl = false;
				String sDetDomiCont="";
				
			    //Parámetros para los detalles del domicilio.
				int iContCarga = 0;
				int iContConsulta = 0;
				int iTipoAlta = 0;
				
				String sOtorCarga = "";
				String sOtorConsulta = "";
				boolean aplicaConteo = true;
				
				String sDetDomi = "<DetallesDomicilios>";
				
				if(listDetDom != null && listDetDom.size()>0 ){
					for (int x=0; x<listDetDom.size(); x++) {
						aplicaConteo = true;
						ConsDetalleDomiVO detDomi = new ConsDetalleDomiVO();
						detDomi = listDetDom.get(x);
						
						if (solicitudVO.getFolio()!=null && detDomi.getiNpersDomFol()==Integer.parseInt(solicitudVO.getFolio())){
							apl = true;
							
							iTipoAlta = detDomi.getiTransaccion();
							if(detDomi.getiTransaccion() == 0){
								if (detDomi.getsNumOtorgante() != null){
									if (sOtorCarga.indexOf(detDomi.getsNumOtorgante()) < 0) {
										iContCarga = iContCarga + 1;
										sOtorCarga = sOtorCarga + "," + detDomi.getsNumOtorgante(); 
									}
								}
								
								sDetDomi = sDetDomi + "<DetalleDomicilio><IdCredito>" + detDomi.getiId() + "</IdCredito>";
								if(detDomi.getsTipoNegocio() != null){
									if (detDomi.getsTipoNegocio().equals("0042") || detDomi.getsTipoNegocio().equals("0044") || detDomi.getsTipoNegocio().equals("0060") || detDomi.getsTipoNegocio().equals("0061") || detDomi.getsTipoNegocio().equals("0062")){
										sDetDomi = sDetDomi + "<Servicios>1</Servicios>";
									}else{
										sDetDomi = sDetDomi + "<Servicios>0</Servicios>";
									}
								}else{
									sDetDomi = sDetDomi + "<Servicios>0</Servicios>";
								}
								sDetDomi = sDetDomi + "</DetalleDomicilio>";
								
							}else if(detDomi.getiTransaccion() == 1){
								if (detDomi.getsNumOtorgante() != null){
									/* Claves de producto que no cuentan como otorgante de consulta */
									if(detDomi.getiCveProducto()==2 || detDomi.getiCveProducto()==16 || detDomi.getiCveProducto()==20
											|| detDomi.getiCveProducto()==24 || detDomi.getiCveProducto()==29 || detDomi.getiCveProducto()==30 
											|| detDomi.getiCveProducto() == 33)
										aplicaConteo = false;
									
									if(aplicaConteo && sOtorConsulta.indexOf(detDomi.getsNumOtorgante()) < 0){
										iContConsulta = iContConsulta + 1;
										sOtorConsulta = sOtorConsulta + "," + detDomi.getsNumOtorgante();
									}
								}
								
								sDetDomi = sDetDomi + "<DetalleDomicilio><IdConsulta>" + detDomi.getiId() + detDomi.getsFolioCuenta() + "</IdConsulta>";
								if(detDomi.getsTipoNegocio() != null){
									if (detDomi.getsTipoNegocio().equals("1042") || detDomi.getsTipoNegocio().equals("1044") || detDomi.getsTipoNegocio().equals("1060")
											|| detDomi.getsTipoNegocio().equals("1061") || detDomi.getsTipoNegocio().equals("1062")){
										sDetDomi = sDetDomi + "<Servicios>1</Servicios>";
									}else{
										sDetDomi = sDetDomi + "<Servicios>0</Servicios>";
									}
								}else{
									sDetDomi = sDetDomi + "<Servicios>0</Servicios>";
								}
								sDetDomi = sDetDomi + "</DetalleDomicilio>";			
							}
						}
					}
				}
				
				
				sDetDomi = sDetDomi + "</DetallesDomicilios>";
				sDetDomi = sDetDomi + "<TipoAltaDomicilio>" + iTipoAlta + "</TipoAltaDomicilio><NumeroOtorgantesCarga>" + iContCarga 
									+ "</NumeroOtorgantesCarga><NumeroOtorgantesConsulta>" + iContConsulta + "</NumeroOtorgantesConsulta>";
								
				if(apl){
					sb.append(sDetDomi);
				}else{
					sb.append("<TipoAltaDomicilio>2</TipoAltaDomicilio>"
							+ "<NumeroOtorgantesCarga>0</NumeroOtorgantesCarga>"
							+ "<NumeroOtorgantesConsulta>0</NumeroOtorgantesConsulta>");
				}
				
				
				if (solicitudVO.getFolio()==null){
					sb.append("<idDomicilio>");
					sb.append("</idDomicilio>");
				}else{
					sb.append("<idDomicilio>");
					sb.append(solicitudVO.getFolio());
					sb.append("</idDomicilio>");
				}
			}
		
		} catch (Exception e) {
			logger.error((new Date()).toString()+"ConvertidorFormatos::xmlDireccion::e::"+e.toString());
			throw e;
		}
		sb.append("</Domicilio>");
		return sb;
	}

	private StringBuffer xmlEmpleo(SolicitudVO solicitudVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;
		String patronEmpresa = "NO PROPORCIONADO";
		try{
			if (solicitudVO.getNombreEmpresa() != null){
				if (solicitudVO.getNombreEmpresa().trim().length() == 0){
					patronEmpresa = "NO PROPORCIONADO";
				}else{
					patronEmpresa = solicitudVO.getNombreEmpresa();
				}
			} else {
				patronEmpresa = "NO PROPORCIONADO";
			}

			if (solicitudVO.getDireccionEmp() == null
					&& solicitudVO.getColoniaEmp() == null
					&& solicitudVO.getDelegMunicEmp() == null
					&& solicitudVO.getCiudadEmp() == null
					&& solicitudVO.getEstadoEmp() == null
					&& solicitudVO.getCodigoEmp() == null
					&& solicitudVO.getNumTelefonoEmp() == null
					&& solicitudVO.getPuesto() == null
					&& solicitudVO.getFechaContratacion() == null
					&& solicitudVO.getCveUnidadMonetaria() == null
					&& solicitudVO.getSueldo() == null
					&& solicitudVO.getCveSalarioBase() == null
					&& solicitudVO.getCveEmpleado() == null
					&& solicitudVO.getFechaUltDia() == null
					&& solicitudVO.getNombreEmpresa() == null)
				return new StringBuffer();

			
			sb.append("<Empleo>");
			
			sb.append("<NombreEmpresa>");
			if (patronEmpresa.length() > 0 && patronEmpresa.length() <= 40)
				sb.append(patronEmpresa);
			sb.append("</NombreEmpresa>");

			sb.append("<Direccion>");
			if (solicitudVO.getDireccionEmp() != null) {
				aux = solicitudVO.getDireccionEmp();
				sb.append(aux);
			}
			sb.append("</Direccion>");
			
			sb.append("<ColoniaPoblacion>");
			if (solicitudVO.getColoniaEmp() != null)
				sb.append(solicitudVO.getColoniaEmp());
			sb.append("</ColoniaPoblacion>");

			sb.append("<DelegacionMunicipio>");
			if (solicitudVO.getDelegMunicEmp() != null)
				sb.append(solicitudVO.getDelegMunicEmp());
			sb.append("</DelegacionMunicipio>");

			sb.append("<Ciudad>");
			if (solicitudVO.getCiudadEmp() != null)
				sb.append(solicitudVO.getCiudadEmp());
			sb.append("</Ciudad>");
			
			sb.append("<Estado>");
			if (solicitudVO.getEstadoEmp() != null) 
				if (bCambioCDMX && solicitudVO.getEstadoEmp().toString().equals("DF"))
					sb.append("CDMX");
				else
					sb.append(solicitudVO.getEstadoEmp().toString());
			sb.append("</Estado>");
			
			sb.append("<CP>");
			if (solicitudVO.getCodigoEmp()!=null){
				if(solicitudVO.getCodigoEmp().length() == 5){
					sb.append(solicitudVO.getCodigoEmp());	
				}
			}
			sb.append("</CP>");
			
			sb.append("<NumeroTelefono>");
			if (solicitudVO.getNumTelefonoEmp() != null)
				sb.append(solicitudVO.getNumTelefonoEmp());
			sb.append("</NumeroTelefono>");
			
			sb.append("<Extension>");
			if (solicitudVO.getNumExtensionEmp() != null)
				sb.append(solicitudVO.getNumExtensionEmp());
			sb.append("</Extension>");
			
			sb.append("<Fax>");
			if (solicitudVO.getNumFaxEmp() != null)
				sb.append(solicitudVO.getNumFaxEmp());
			sb.append("</Fax>");
			
			sb.append("<Puesto>");
			if (solicitudVO.getPuesto() != null)
				sb.append(solicitudVO.getPuesto());
			sb.append("</Puesto>");
			
			sb.append("<FechaContratacion>");
			if (solicitudVO.getFechaContratacion() != null) {
				aux = Util.sConvierteFecha(solicitudVO.getFechaContratacion());
				sb.append(aux);
			}
			sb.append("</FechaContratacion>");

			sb.append("<ClaveMoneda>");
			if (solicitudVO.getCveUnidadMonetaria() != null)
				sb.append(solicitudVO.getCveUnidadMonetaria().toString());
			sb.append("</ClaveMoneda>");

			sb.append("<SalarioMensual>");
			if (solicitudVO.getSueldo() != null)
				sb.append(solicitudVO.getSueldo());
			sb.append("</SalarioMensual>");
			
			sb.append("<FechaUltimoDiaEmpleo>");
			if (solicitudVO.getFechaUltDia() != null) {
				aux = Util.sConvierteFecha(solicitudVO.getFechaUltDia());
				sb.append(aux);
			}
			sb.append("</FechaUltimoDiaEmpleo>");
			
			sb.append("<FechaVerificacionEmpleo>");
			if (solicitudVO.getFechaVerifEmp() != null) {
				aux = Util.sConvierteFecha(solicitudVO.getFechaVerifEmp());
				sb.append(aux);
			}
			sb.append("</FechaVerificacionEmpleo>");
		} catch (Exception e) {
			logger.error((new Date()).toString()+"ConvertidorFormatos::xmlEmpleo::e::"+e.toString());
			return new StringBuffer();
		}
		sb.append("</Empleo>");
		return sb;
	}

}
