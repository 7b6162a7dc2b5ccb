package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the XML fragments for the header, name, address and employment of a request; text values
 * go through escapaXml, while dates are appended as Util.sConvierteFecha returns them.
 */
public class ConvertidorFormatosPrima {
	
	/**
	 * The logger category is this literal text, so logging configuration must use it rather than
	 * the class's full name.
	 */
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");


	/**
		 * Arma el xml para el encabezado 
		 * @param encabezadoVO
		 * @param encontrado
		 * @return un stringbuffer con el encabezado
		 * @throws Exception
		 */
	private StringBuffer xmlEncabezado(EncabezadoVO encabezadoVO, boolean encontrado)throws Exception{
		// Every child element is always written, in this fixed order, and left empty when its
		// value is null.
		StringBuffer xmlEncabezado = new StringBuffer();
		xmlEncabezado.append("<Encabezado>");
		try{
			xmlEncabezado.append("<FolioConsultaOtorgante>");
			if(encabezadoVO.getNumeroReferencia()!= null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getNumeroReferencia()));
			xmlEncabezado.append("</FolioConsultaOtorgante>");
			
			xmlEncabezado.append("<ClaveOtorgante>");
			if(encabezadoVO.getClaveOtorganteXML()!= null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getClaveOtorganteXML()));
			xmlEncabezado.append("</ClaveOtorgante>");
			
			xmlEncabezado.append("<ExpedienteEncontrado>");
			// The found flag is written as 1 or 0.
			if(encontrado)
				xmlEncabezado.append("1");
			else
				xmlEncabezado.append("0");
			xmlEncabezado.append("</ExpedienteEncontrado>");
			
			xmlEncabezado.append("<FolioConsulta>");
			if(encabezadoVO.getConFolio() != null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getConFolio()));
			xmlEncabezado.append("</FolioConsulta>");
			

		}catch (Exception e) {
		    // The current date is prepended to the message before logging and rethrowing.
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlEncabezado::e::" + e.toString());
		    throw e;
		}
		// The closing tag comes after the try; on failure the exception is rethrown, so no
		// unclosed element is returned.
		xmlEncabezado.append("</Encabezado>");
		return xmlEncabezado;
	}
	
	/**
	 * Arma el xml para NOMBRE
	 * @param solicitudVO
	 * @return un buffer con nombre
	 * @throws Exception
	 */
	private StringBuffer xmlNombre(SolicitudVO solicitudVO)throws Exception{
		
		// Same pattern as the header: each tag is always present, empty when its value is missing.
		StringBuffer xmlNombre = new StringBuffer();
		String aux = null;
		xmlNombre.append("<Nombre>");
		try{
			xmlNombre.append("<ApellidoPaterno>");
			if(solicitudVO.getApellPaterno() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellPaterno())); 
			xmlNombre.append("</ApellidoPaterno>");
			
			xmlNombre.append("<ApellidoMaterno>");
			if(solicitudVO.getApellMaterno() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellMaterno())); 
			xmlNombre.append("</ApellidoMaterno>");
				
			xmlNombre.append("<ApellidoAdicional>");
			if(solicitudVO.getApellAdicional() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellAdicional())); 
			xmlNombre.append("</ApellidoAdicional>");
				
			xmlNombre.append("<Nombres>");
			// The second name follows after a single space and is left out when null.
			xmlNombre.append(escapaXml(solicitudVO.getPrimerNombre()));
			if(solicitudVO.getSegundoNombre() != null){
				xmlNombre.append(" ");
				xmlNombre.append(escapaXml(solicitudVO.getSegundoNombre())); 
			}
			xmlNombre.append("</Nombres>");
			
			xmlNombre.append("<FechaNacimiento>");
			if(solicitudVO.getFechaNac() != null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaNac());
				xmlNombre.append(aux);
			}
			xmlNombre.append("</FechaNacimiento>");
			
			xmlNombre.append("<RFC>");
			if(solicitudVO.getRfc() != null)
				xmlNombre.append(escapaXml(solicitudVO.getRfc()));
			xmlNombre.append("</RFC>");
			
			xmlNombre.append("<CURP>");
            // The CURP is trimmed, so a value of only spaces gives an empty CURP element.
            if (solicitudVO.getCurp() != null && solicitudVO.getCurp().trim().length() > 0) {
                xmlNombre.append(escapaXml(solicitudVO.getCurp().trim()));
            }
			xmlNombre.append("</CURP>");
			
			xmlNombre.append("<Nacionalidad>");
			if(solicitudVO.getNac() != null)
				xmlNombre.append(escapaXml(solicitudVO.getNac().toString()));
			xmlNombre.append("</Nacionalidad>");
			
			xmlNombre.append("<Residencia>");
			// Only residence codes 1 to 3 are written; 0, negatives and larger values leave the
			// element empty.
			if(solicitudVO.getCveRes() > 0 && solicitudVO.getCveRes() <= 3)
				xmlNombre.append(solicitudVO.getCveRes());
			xmlNombre.append("</Residencia>");
			
			xmlNombre.append("<EstadoCivil>");
			if(solicitudVO.getEdoCivil() != null )
				xmlNombre.append(escapaXml(solicitudVO.getEdoCivil().toString()));
			xmlNombre.append("</EstadoCivil>");
			
			xmlNombre.append("<Sexo>");
			if(solicitudVO.getSexo() != null )
				xmlNombre.append(escapaXml(solicitudVO.getSexo().toString()));
			xmlNombre.append("</Sexo>");
			
			xmlNombre.append("<ClaveElectorIFE>");
			if(solicitudVO.getCveIfe() != null )
				xmlNombre.append(escapaXml(solicitudVO.getCveIfe()));
			xmlNombre.append("</ClaveElectorIFE>");
			
			xmlNombre.append("<NumeroDependientes>");			
			// Concatenation never yields null, so colocaDos is always called with the dependents
			// count.
			aux = ""+solicitudVO.getNumDependientes();
			if(aux != null){
				xmlNombre.append(colocaDos(solicitudVO.getNumDependientes()));
			}
			xmlNombre.append("</NumeroDependientes>");
			
			xmlNombre.append("<FechaDefuncion>");
			if(solicitudVO.getFechaDefuncion()!= null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaDefuncion());
				xmlNombre.append(aux);
			}
			xmlNombre.append("</FechaDefuncion>");
		
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlNombre::e::" + e.toString());
		    throw e;
		}
		xmlNombre.append("</Nombre>");
		return xmlNombre;
	}

	/**
	 * Arma el xml para los datos de DIRECCION
	 * @param solicitudVO
	 * @return un buffer con la direccion del detalle
	 * @throws Exception
	 */
	private StringBuffer xmlDireccion(SolicitudVO solicitudVO) throws Exception{
		StringBuffer xmlDireccion = new StringBuffer();
		xmlDireccion.append("<Domicilio>");
		try{
			xmlDireccion.append("<Direccion>");
			if(solicitudVO.getDireccion() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getDireccion()));
			xmlDireccion.append("</Direccion>");
			
			xmlDireccion.append("<ColoniaPoblacion>");
			if(solicitudVO.getColonia() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getColonia()));
			xmlDireccion.append("</ColoniaPoblacion>");
			
			xmlDireccion.append("<DelegacionMunicipio>");
			if(solicitudVO.getDelegMunic() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getDelegMunic()));
			xmlDireccion.append("</DelegacionMunicipio>");
			
			xmlDireccion.append("<Ciudad>");
			if(solicitudVO.getCiudad() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getCiudad()));
			xmlDireccion.append("</Ciudad>");
			
			xmlDireccion.append("<Estado>");
			if(solicitudVO.getEstado() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getEstado().toString()));
			xmlDireccion.append("</Estado>");
			
			xmlDireccion.append("<CP>");
			// The postal code is written only when it has exactly 5 characters; any other length
			// leaves CP empty.
			if(solicitudVO.getCodigo() != null)
				if(solicitudVO.getCodigo().length() == 5)
					xmlDireccion.append(escapaXml(solicitudVO.getCodigo()));
			xmlDireccion.append("</CP>");
			
			xmlDireccion.append("<FechaResidencia>");
			// With no residence date the address report date is used instead, so the same date can
			// also appear in FechaRegistroDomicilio.
			if(solicitudVO.getFechaResidencia() != null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaResidencia());
				xmlDireccion.append(aux);
			}else if(solicitudVO.getFechaReporteDomicilio()!= null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				xmlDireccion.append(aux);
			}
			xmlDireccion.append("</FechaResidencia>");
			
			xmlDireccion.append("<NumeroTelefono>");
			if(solicitudVO.getNumTelefono() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getNumTelefono()));
			xmlDireccion.append("</NumeroTelefono>");
			
			xmlDireccion.append("<TipoDomicilio>");
			if(solicitudVO.getTipoDomicilio() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getTipoDomicilio().toString()));
			xmlDireccion.append("</TipoDomicilio>");
			
			xmlDireccion.append("<TipoAsentamiento>");
			if(solicitudVO.getIndicadorDomicilio() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getIndicadorDomicilio().toString()));
			xmlDireccion.append("</TipoAsentamiento>");
			
			xmlDireccion.append("<FechaRegistroDomicilio>");
			if(solicitudVO.getFechaReporteDomicilio() != null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				xmlDireccion.append(aux);
			}
			xmlDireccion.append("</FechaRegistroDomicilio>");
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlDireccion::e::" + e.toString());
		    throw e;
		}
		xmlDireccion.append("</Domicilio>");
		
		return xmlDireccion;
	}

	/**
	 * Arma el xml para los datos d EMPLEO
	 * @param solicitudVO
	 * @return un buffer con el elemento empleo
	 */
	private StringBuffer xmlEmpleo(SolicitudVO solicitudVO){
		// This method declares no exception, since its own catch absorbs every failure.
		StringBuffer xmlEmpleo = new StringBuffer();
		String aux = null;
		String patronEmpresa = "NO PROPORCIONADO";
		try{
			// The company name is used only when the employment address is non-empty; otherwise,
			// or when the name is null or empty, the fixed text stays.
			if(solicitudVO.getDireccionEmp() != null && solicitudVO.getDireccionEmp().length() > 0){
				if(solicitudVO.getNombreEmpresa() != null){
					if(solicitudVO.getNombreEmpresa().length() <= 0)
						patronEmpresa = "NO PROPORCIONADO";
					else
						patronEmpresa = solicitudVO.getNombreEmpresa();
				}else{
					patronEmpresa = "NO PROPORCIONADO";
				}
			}
			if(solicitudVO.getDireccionEmp() == null && solicitudVO.getColoniaEmp() == null && solicitudVO.getDelegMunicEmp() == null &&
				solicitudVO.getCiudadEmp() == null && solicitudVO.getEstadoEmp() == null && solicitudVO.getCodigoEmp() == null && solicitudVO.getNumTelefonoEmp() == null
				&& solicitudVO.getPuesto() == null && solicitudVO .getFechaContratacion() == null && solicitudVO.getCveUnidadMonetaria() == null
				&& solicitudVO.getSueldo() == null && solicitudVO.getCveSalarioBase() == null && solicitudVO.getCveEmpleado() == null
				&& solicitudVO.getFechaUltDia() == null && solicitudVO.getNombreEmpresa() == null){
			      // With all of these fields null no Empleo element is written at all; the
			      // extension, fax and verification date are not part of this test.
			      return new StringBuffer();
			}else{
				xmlEmpleo.append("<Empleo>");
				xmlEmpleo.append("<NombreEmpresa>");
				// The length is checked before escaping, so a name of 41 or more characters leaves
				// NombreEmpresa empty.
				if(patronEmpresa.length() > 0 && patronEmpresa.length() <= 40)
					xmlEmpleo.append(escapaXml(patronEmpresa));
				xmlEmpleo.append("</NombreEmpresa>");
				
				xmlEmpleo.append("<Direccion>");
				if(solicitudVO.getDireccionEmp() != null){
					aux = solicitudVO.getDireccionEmp();
					xmlEmpleo.append(escapaXml(aux));
				}
				xmlEmpleo.append("</Direccion>");
				
				xmlEmpleo.append("<ColoniaPoblacion>");
				if(solicitudVO.getColoniaEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getColoniaEmp()));
				xmlEmpleo.append("</ColoniaPoblacion>");
				
				xmlEmpleo.append("<DelegacionMunicipio>");
				if(solicitudVO.getDelegMunicEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getDelegMunicEmp()));
				xmlEmpleo.append("</DelegacionMunicipio>");
				
				xmlEmpleo.append("<Ciudad>");
				if(solicitudVO.getCiudadEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getCiudadEmp()));
				xmlEmpleo.append("</Ciudad>");
				
				xmlEmpleo.append("<Estado>");
				if(solicitudVO.getEstadoEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getEstadoEmp().toString()));
				xmlEmpleo.append("</Estado>");
				
				xmlEmpleo.append("<CP>");
				// Same 5-character rule as the home postal code.
				if(solicitudVO.getCodigoEmp() != null)
					if(solicitudVO.getCodigoEmp().length() == 5)
						xmlEmpleo.append(escapaXml(solicitudVO.getCodigoEmp()));
				xmlEmpleo.append("</CP>");
				
				xmlEmpleo.append("<NumeroTelefono>");
				if(solicitudVO.getNumTelefonoEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumTelefonoEmp()));
				xmlEmpleo.append("</NumeroTelefono>");
				
				xmlEmpleo.append("<Extension>");
				if(solicitudVO.getNumExtensionEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumExtensionEmp()));
				xmlEmpleo.append("</Extension>");
				
				xmlEmpleo.append("<Fax>");
				if(solicitudVO.getNumFaxEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumFaxEmp()));
				xmlEmpleo.append("</Fax>");
				
				xmlEmpleo.append("<Puesto>");
				if(solicitudVO.getPuesto() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getPuesto()));
				xmlEmpleo.append("</Puesto>");
				
				xmlEmpleo.append("<FechaContratacion>");
				if(solicitudVO.getFechaContratacion()!= null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaContratacion());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaContratacion>");
			
				xmlEmpleo.append("<ClaveMoneda>");
				if(solicitudVO.getCveUnidadMonetaria() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getCveUnidadMonetaria().toString()));
				xmlEmpleo.append("</ClaveMoneda>");
			
				xmlEmpleo.append("<SalarioMensual>");
				if(solicitudVO.getSueldo() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getSueldo()));
				xmlEmpleo.append("</SalarioMensual>");
			
				xmlEmpleo.append("<FechaUltimoDiaEmpleo>");
				if(solicitudVO.getFechaUltDia() != null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaUltDia());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaUltimoDiaEmpleo>");
			
				xmlEmpleo.append("<FechaVerificacionEmpleo>");
				if(solicitudVO.getFechaVerifEmp() != null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaVerifEmp());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaVerificacionEmpleo>");
			}
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlEmpleo::e::" + e.toString());
		    // Unlike the other builders, this one does not rethrow: any failure drops the partly
		    // built element and yields an empty buffer.
		    return new StringBuffer();
		}
		// The closing tag is added only on this path, since the early return and the catch both
		// hand back an empty buffer, so the caller gets either nothing or a whole Empleo element.
		xmlEmpleo.append("</Empleo>");
		return xmlEmpleo;
	} 

	/**
	 * Convierte un valor en texto apto para el contenido de un elemento xml
	 * @param valor
	 * @return el texto con los caracteres especiales de xml como entidades
	 */
	private static String escapaXml(Object valor){
		// String.valueOf turns null into the text "null", which is why callers test for null
		// before calling.
		String texto = String.valueOf(valor);
		// Escaping only ever lengthens the text, so the input length is a lower bound for the
		// buffer.
		StringBuffer resultado = new StringBuffer(texto.length());
		for(int i = 0; i < texto.length(); i++){
			char c = texto.charAt(i);
			switch(c){
				// Each character is replaced on its own, so an existing entity is escaped again;
				// for example "A&B<1>" becomes "A&amp;B&lt;1&gt;".
				case '&': resultado.append("&amp;"); break;
				case '<': resultado.append("&lt;"); break;
				case '>': resultado.append("&gt;"); break;
				case '"': resultado.append("&quot;"); break;
				case '\'': resultado.append("&apos;"); break;
				default: resultado.append(c);
			}
		}
		return resultado.toString();
	}
	
}
